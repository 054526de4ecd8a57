/*
 * Binds an AssetPracticalInformationViewModel's eleven observables to four CompositeButtons, a
 * title TextView, two progress bars, a list container and five included child bindings. Each
 * observable owns one bit in mDirtyFlags. The onChange handlers set that bit when their observable
 * fires, setViewModel sets bit 2048 and invalidateAll sets bit 4096. executeBindings takes a
 * snapshot of the bits and updates only the views whose mask matches. Button clicks pass through
 * ItemClickListener instances into onItemClick, which forwards them to the view model held at
 * click time. The child bindings are invalidated, given the lifecycle owner and executed together
 * with this one.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ui.carpark.access.AssetDetailsItem;
import app.binding.ListBindingAdapter;
import binding.ViewBindingAdapters;
import com.bravabex.live.R;
import com.bravabex.ui.asset.AssetPracticalInformationViewModel;
import com.bravabex.ui.util.databinding.DiffItem;
import com.bravabex.ui.view.CompositeButton;
import ui.commons.InfoActionItem;
import app.ui.listener.ItemClickListener;
import dramerex.DrameRexBasic;
import dramerex.DrameRexHighlight;

import java.util.List;

public class AssetPracticalInformationBinding2 extends AssetDrameRexBinding implements ItemClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fifteen slots in total, matching the 15 passed to mapBindings. setIncludes
        // places the five layouts under the view at slot 1, and layouts[i] is inflated into slot
        // indexes[i], so slots 10 to 14 hold child bindings rather than plain views.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        String[] layouts = new String[]{"commons_error_state", "car_park_asset_summary_block", "view_practical_info_highlight_block", "all_about_block", "view_practical_info_basic_text"};
        int[] indexes = new int[]{10, 11, 12, 13, 14};
        int[] layoutIds = new int[]{R.layout.commons_error_state, R.layout.car_park_asset_summary_block, R.layout.view_practical_info_highlight_block, R.layout.all_about_block, R.layout.view_practical_info_basic_text};
        sIncludes.setIncludes(1, layouts, indexes, layoutIds);
        // Null because every bound view is found through its binding tag, and none by resource id
        // alone.
        sViewsWithIds = null;
    }

    /**
     * Previous values of the five view-state booleans. Each is passed to bindViewState as the old
     * value and overwritten only after that call. The fifth one is shared by both progress bars.
     */
    private boolean mOldPrimaryFlag;
    private boolean mOldSecondaryFlag;
    private boolean mOldTertiaryFlag;
    private boolean mOldQuaternaryFlag;
    private boolean mOldQuinaryFlag;
    /**
     * Bits 0 to 10 belong to the observables, bit 11 (2048) to a new view model and bit 12 (4096)
     * to invalidateAll. The field is read and written only under the instance lock. The -1 start
     * value is replaced by 4096 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final CoordinatorLayout mRootCoordinator;
    private final LinearLayout mRootLinear;
    /**
     * Bindings of the five included layouts, taken from slots 10 to 14 and linked as children.
     * Each is invalidated, executed and given the lifecycle owner along with this binding.
     */
    private final LinearContentBinding mSummaryBlock;
    private final AssetInfoBinding mBasicBlock;
    private final SimpleModelBinding mHighlightBlock;
    private final ItemBinding6 mAllAboutBlock;
    private final TextPairBinding mErrorBlock;
    private final CompositeButton mButtonOne;
    private final CompositeButton mButtonTwo;
    private final CompositeButton mButtonThree;
    private final CompositeButton mButtonFour;
    private final TextView mTitleText;
    private final ProgressBar mProgress;
    private final View.OnClickListener mListenerOne;
    private final View.OnClickListener mListenerTwo;
    private final View.OnClickListener mListenerThree;
    private final View.OnClickListener mListenerFour;

    /**
     * Maps the tagged views and included bindings of the inflated root into a 15-slot array, then
     * hands that array to the private constructor.
     */
    public AssetPracticalInformationBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private AssetPracticalInformationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observables this binding can register, matching local ids 0 to 10 in
        // onFieldChange. Slot 9 becomes the inherited list container and slot 2 the inherited
        // progress bar.
        super(bindingComponent, root, 11, (LinearLayout)bindings[9], (ProgressBar)bindings[2]);
        // Each setTag(null) clears the marker tag that mapBindings used to locate that view.
        this.container.setTag(null);
        this.mRootCoordinator = (CoordinatorLayout)bindings[0];
        this.mRootCoordinator.setTag(null);
        this.mRootLinear = (LinearLayout)bindings[1];
        this.mRootLinear.setTag(null);
        this.mSummaryBlock = (LinearContentBinding)bindings[10];
        this.setContainedBinding(this.mSummaryBlock);
        this.mBasicBlock = (AssetInfoBinding)bindings[11];
        this.setContainedBinding(this.mBasicBlock);
        this.mHighlightBlock = (SimpleModelBinding)bindings[12];
        this.setContainedBinding(this.mHighlightBlock);
        this.mAllAboutBlock = (ItemBinding6)bindings[13];
        this.setContainedBinding(this.mAllAboutBlock);
        this.mErrorBlock = (TextPairBinding)bindings[14];
        this.setContainedBinding(this.mErrorBlock);
        this.mButtonOne = (CompositeButton)bindings[3];
        this.mButtonOne.setTag(null);
        this.mButtonTwo = (CompositeButton)bindings[4];
        this.mButtonTwo.setTag(null);
        this.mButtonThree = (CompositeButton)bindings[5];
        this.mButtonThree.setTag(null);
        this.mButtonFour = (CompositeButton)bindings[6];
        this.mButtonFour.setTag(null);
        this.mTitleText = (TextView)bindings[7];
        this.mTitleText.setTag(null);
        this.mProgress = (ProgressBar)bindings[8];
        this.mProgress.setTag(null);
        this.progressBar.setTag(null);
        this.setRootTag(root);
        // The id given to each listener is the one onItemClick switches on. Which button each
        // listener is attached to is decided in executeBindings.
        this.mListenerOne = new ItemClickListener(this, 2);
        this.mListenerTwo = new ItemClickListener(this, 3);
        this.mListenerThree = new ItemClickListener(this, 1);
        this.mListenerFour = new ItemClickListener(this, 4);
        // Marks everything dirty, so the first executeBindings pass reads every observable and
        // attaches the click listeners.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mSummaryBlock.hasPendingBindings()) {
            return true;
        } else if (this.mBasicBlock.hasPendingBindings()) {
            return true;
        } else if (this.mHighlightBlock.hasPendingBindings()) {
            return true;
        } else if (this.mAllAboutBlock.hasPendingBindings()) {
            return true;
        } else {
            return this.mErrorBlock.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4096L;
        }

        this.mSummaryBlock.invalidateAll();
        this.mBasicBlock.invalidateAll();
        this.mHighlightBlock.invalidateAll();
        this.mAllAboutBlock.invalidateAll();
        this.mErrorBlock.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeFlagOne(((ObservableBoolean)object), fieldId);
            case 1:
                return this.onChangeModelList(((ObservableField<List<DiffItem>> )object), fieldId);
            case 2:
                return this.onChangeModelBasic(((ObservableField<DrameRexBasic>)object), fieldId);
            case 3:
                return this.onChangeModelTitle(((ObservableField<String> )object), fieldId);
            case 4:
                return this.onChangeFlagFour(((ObservableBoolean)object), fieldId);
            case 5:
                return this.onChangeFlagFive(((ObservableBoolean)object), fieldId);
            case 6:
                return this.onChangeFlagSix(((ObservableBoolean)object), fieldId);
            case 7:
                return this.onChangeModelDetails(((ObservableField<InfoActionItem> )object), fieldId);
            case 8:
                return this.onChangeFlagEight(((ObservableBoolean)object), fieldId);
            case 9:
                return this.onChangeModelStatus(((ObservableField<AssetDetailsItem>)object), fieldId);
            case 10:
                return this.onChangeModelHighlight(((ObservableField<DrameRexHighlight>)object), fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, the whole-value change that ObservableBoolean and ObservableField report,
     * sets the bit. Any other id is ignored and returns false. The other ten handlers follow the
     * same pattern with bits 2 through 1024.
     */
    private boolean onChangeFlagOne(ObservableBoolean objectObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    /**
     * Bit 2 makes the next pass re-read the detail items and refill the container.
     */
    private boolean onChangeModelList(ObservableField<List<DiffItem>> objectObservableFieldListComBravabexUiUtilDatabindingDiffItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    /**
     * Bit 4 drives both the amenities read and the value handed to mErrorBlock.
     */
    private boolean onChangeModelBasic(ObservableField<DrameRexBasic> objectObservableFieldComBravabexDramerexDrameRexBasic, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    /**
     * Bit 8 re-reads the description and resets the title text.
     */
    private boolean onChangeModelTitle(ObservableField<String> objectObservableFieldJavaLangString, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    /**
     * Bit 16 covers the getShowCarParking observable registered under id 4, which sets the first
     * button's view state.
     */
    private boolean onChangeFlagFour(ObservableBoolean objectObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
    }

    /**
     * Bit 32 re-reads the motorbike flag that sets the third button's view state.
     */
    private boolean onChangeFlagFive(ObservableBoolean objectObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
    }

    /**
     * Bit 64 re-reads the loading flag that drives both progress bars.
     */
    private boolean onChangeFlagSix(ObservableBoolean objectObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
    }

    /**
     * Bit 128 re-reads the error state that is pushed into mSummaryBlock.
     */
    private boolean onChangeModelDetails(ObservableField<InfoActionItem> objectObservableFieldComBravabexUiCommonsInfoActionItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        }
    }

    /**
     * Bit 256 covers the getShowCarParking observable registered under id 8, which sets the second
     * button's view state.
     */
    private boolean onChangeFlagEight(ObservableBoolean objectObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        }
    }

    /**
     * Bit 512 re-reads the tariff grid that is pushed into mAllAboutBlock.
     */
    private boolean onChangeModelStatus(ObservableField<AssetDetailsItem> objectObservableFieldComBravabexUiCarParkAccessAssetDetailsItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
                return true;
            }
        }
    }

    /**
     * Bit 1024 re-reads the header that is pushed into mHighlightBlock.
     */
    private boolean onChangeModelHighlight(ObservableField<DrameRexHighlight> objectObservableFieldComBravabexDramerexDrameRexHighlight, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
                return true;
            }
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mSummaryBlock.setLifecycleOwner(lifecycleOwner);
        this.mBasicBlock.setLifecycleOwner(lifecycleOwner);
        this.mHighlightBlock.setLifecycleOwner(lifecycleOwner);
        this.mAllAboutBlock.setLifecycleOwner(lifecycleOwner);
        this.mErrorBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(AssetPracticalInformationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that fires while views are
        // being bound sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AssetPracticalInformationViewModel viewModel = this.viewModel;
        // Defaults used when the view model or an observable is null: false for booleans and null
        // for values.
        boolean viewModelShowBikeParking = false;
        List<DiffItem> viewModelItemsGet = null;
        DrameRexBasic viewModelAmenitiesGet = null;
        String viewModelDescriptionGet = null;
        boolean viewModelShowLocation = false;
        boolean viewModelShowMotorbikeParking = false;
        boolean viewModelLoading = false;
        InfoActionItem viewModelErrorStateGet = null;
        boolean viewModelShowChargingPoints = false;
        AssetDetailsItem viewModelTariffGridGet = null;
        DrameRexHighlight viewModelHeaderGet = null;

        // 8191 is bits 0 to 12 together, so this whole block is skipped only when nothing is
        // dirty. Each mask below is one observable's bit plus 2048 and 4096. For example, a
        // loading change alone gives dirtyFlags 64: 64 & 6208 is non-zero while every other mask
        // gives zero, so only the loading read and the two progress bars run.
        if ((8191L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 6145L) != 0L) {
                ObservableBoolean viewModelShowBikeParking1 = null;
                if (viewModel != null) {
                    viewModelShowBikeParking1 = viewModel.getShowVehicleAccess();
                }

                // Each updateRegistration call moves the listener for that id to the current
                // observable, or drops it when the view model is null. Later changes then reach
                // onFieldChange under the same id.
                this.updateRegistration(0, viewModelShowBikeParking1);
                if (viewModelShowBikeParking1 != null) {
                    viewModelShowBikeParking = viewModelShowBikeParking1.get();
                }
            }

            if ((dirtyFlags & 6146L) != 0L) {
                ObservableField<List<DiffItem>> viewModelItems1 = null;
                if (viewModel != null) {
                    viewModelItems1 = viewModel.getDetailItems();
                }

                this.updateRegistration(1, viewModelItems1);
                if (viewModelItems1 != null) {
                    viewModelItemsGet = viewModelItems1.get();
                }
            }

            if ((dirtyFlags & 6148L) != 0L) {
                ObservableField<DrameRexBasic> viewModelAmenities = null;
                if (viewModel != null) {
                    viewModelAmenities = viewModel.getAmenities();
                }

                this.updateRegistration(2, viewModelAmenities);
                if (viewModelAmenities != null) {
                    viewModelAmenitiesGet = viewModelAmenities.get();
                }
            }

            if ((dirtyFlags & 6152L) != 0L) {
                ObservableField<String> viewModelDescription = null;
                if (viewModel != null) {
                    viewModelDescription = viewModel.getDescription();
                }

                this.updateRegistration(3, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }

            if ((dirtyFlags & 6160L) != 0L) {
                ObservableBoolean viewModelShowLocation1 = null;
                if (viewModel != null) {
                    viewModelShowLocation1 = viewModel.getShowCarParking();
                }

                this.updateRegistration(4, viewModelShowLocation1);
                if (viewModelShowLocation1 != null) {
                    viewModelShowLocation = viewModelShowLocation1.get();
                }
            }

            if ((dirtyFlags & 6176L) != 0L) {
                ObservableBoolean viewModelShowMotorbikeParking1 = null;
                if (viewModel != null) {
                    viewModelShowMotorbikeParking1 = viewModel.getShowMotorbikeParking();
                }

                this.updateRegistration(5, viewModelShowMotorbikeParking1);
                if (viewModelShowMotorbikeParking1 != null) {
                    viewModelShowMotorbikeParking = viewModelShowMotorbikeParking1.get();
                }
            }

            if ((dirtyFlags & 6208L) != 0L) {
                ObservableBoolean viewModelLoading1 = null;
                if (viewModel != null) {
                    viewModelLoading1 = viewModel.getLoading();
                }

                this.updateRegistration(6, viewModelLoading1);
                if (viewModelLoading1 != null) {
                    viewModelLoading = viewModelLoading1.get();
                }
            }

            if ((dirtyFlags & 6272L) != 0L) {
                ObservableField<InfoActionItem> viewModelErrorState = null;
                if (viewModel != null) {
                    viewModelErrorState = viewModel.getErrorState();
                }

                this.updateRegistration(7, viewModelErrorState);
                if (viewModelErrorState != null) {
                    viewModelErrorStateGet = viewModelErrorState.get();
                }
            }

            // Fetches the same getShowCarParking observable as the id-4 block, but registers it
            // under id 8 and feeds the second button.
            if ((dirtyFlags & 6400L) != 0L) {
                ObservableBoolean viewModelShowChargingPoints1 = null;
                if (viewModel != null) {
                    viewModelShowChargingPoints1 = viewModel.getShowCarParking();
                }

                this.updateRegistration(8, viewModelShowChargingPoints1);
                if (viewModelShowChargingPoints1 != null) {
                    viewModelShowChargingPoints = viewModelShowChargingPoints1.get();
                }
            }

            if ((dirtyFlags & 6656L) != 0L) {
                ObservableField<AssetDetailsItem> viewModelTariffGrid = null;
                if (viewModel != null) {
                    viewModelTariffGrid = viewModel.getTariffGrid();
                }

                this.updateRegistration(9, viewModelTariffGrid);
                if (viewModelTariffGrid != null) {
                    viewModelTariffGridGet = viewModelTariffGrid.get();
                }
            }

            if ((dirtyFlags & 7168L) != 0L) {
                ObservableField<DrameRexHighlight> viewModelHeader = null;
                if (viewModel != null) {
                    viewModelHeader = viewModel.getHeader();
                }

                this.updateRegistration(10, viewModelHeader);
                if (viewModelHeader != null) {
                    viewModelHeaderGet = viewModelHeader.get();
                }
            }
        }

        // Every update below uses the same mask as the read that produced its value, so the value
        // pushed is the one just read, never an unread default.
        if ((dirtyFlags & 6146L) != 0L) {
            ListBindingAdapter.setItems(this.container, viewModelItemsGet, null);
        }

        if ((dirtyFlags & 6272L) != 0L) {
            this.mSummaryBlock.setItem(viewModelErrorStateGet);
        }

        // The whole view model goes to mBasicBlock, so this runs only when the view model is
        // replaced or everything is invalidated, not when one of its fields changes.
        if ((dirtyFlags & 6144L) != 0L) {
            this.mBasicBlock.setViewModel(viewModel);
        }

        if ((dirtyFlags & 7168L) != 0L) {
            this.mHighlightBlock.setViewModel(viewModelHeaderGet);
        }

        if ((dirtyFlags & 6656L) != 0L) {
            this.mAllAboutBlock.setItem(viewModelTariffGridGet);
        }

        if ((dirtyFlags & 6148L) != 0L) {
            this.mErrorBlock.setTextPairViewModel(viewModelAmenitiesGet);
        }

        // Listeners are attached only on invalidateAll because they do not depend on the view
        // model. onItemClick looks up the current view model when the click happens.
        if ((dirtyFlags & 4096L) != 0L) {
            // Id 1 means location and goes to the first button, 2 (car) to the second, 3 (moto) to
            // the third and 4 (bike) to the fourth; the car button shows with the car park's car
            // subscriptions (the view model's showCarParking).
            this.mButtonOne.setOnClickListener(this.mListenerThree);
            this.mButtonTwo.setOnClickListener(this.mListenerOne);
            this.mButtonThree.setOnClickListener(this.mListenerTwo);
            this.mButtonFour.setOnClickListener(this.mListenerFour);
        }

        if ((dirtyFlags & 6160L) != 0L) {
            // bindViewState receives the stored old flag and the new one. The stored flag is
            // updated only in the later blocks, after every adapter call has run.
            ViewBindingAdapters.bindViewState(this.mButtonOne, this.mOldPrimaryFlag, null, null, null, null, null, viewModelShowLocation, null, null, null, null, null);
        }

        if ((dirtyFlags & 6400L) != 0L) {
            ViewBindingAdapters.bindViewState(this.mButtonTwo, this.mOldSecondaryFlag, null, null, null, null, null, viewModelShowChargingPoints, null, null, null, null, null);
        }

        if ((dirtyFlags & 6176L) != 0L) {
            ViewBindingAdapters.bindViewState(this.mButtonThree, this.mOldTertiaryFlag, null, null, null, null, null, viewModelShowMotorbikeParking, null, null, null, null, null);
        }

        if ((dirtyFlags & 6145L) != 0L) {
            ViewBindingAdapters.bindViewState(this.mButtonFour, this.mOldQuaternaryFlag, null, null, null, null, null, viewModelShowBikeParking, null, null, null, null, null);
        }

        if ((dirtyFlags & 6152L) != 0L) {
            TextViewBindingAdapter.setText(this.mTitleText, viewModelDescriptionGet);
        }

        if ((dirtyFlags & 6208L) != 0L) {
            ViewBindingAdapters.bindViewState(this.mProgress, this.mOldQuinaryFlag, null, null, null, null, null, viewModelLoading, null, null, null, null, null);
            // Both progress bars share mOldQuinaryFlag. It still holds the previous value for this
            // second call because it is updated further down.
            ViewBindingAdapters.bindViewState(this.progressBar, this.mOldQuinaryFlag, null, null, null, null, null, viewModelLoading, null, null, null, null, null);
        }

        // Saving the new values last keeps the old ones available to every bindViewState call
        // above. Each save uses the same mask as its bind, so a bind that was skipped does not
        // overwrite the stored flag.
        if ((dirtyFlags & 6160L) != 0L) {
            this.mOldPrimaryFlag = viewModelShowLocation;
        }

        if ((dirtyFlags & 6400L) != 0L) {
            this.mOldSecondaryFlag = viewModelShowChargingPoints;
        }

        if ((dirtyFlags & 6176L) != 0L) {
            this.mOldTertiaryFlag = viewModelShowMotorbikeParking;
        }

        if ((dirtyFlags & 6145L) != 0L) {
            this.mOldQuaternaryFlag = viewModelShowBikeParking;
        }

        if ((dirtyFlags & 6208L) != 0L) {
            this.mOldQuinaryFlag = viewModelLoading;
        }

        // Children bind after this binding has pushed this pass's values into them, so each child
        // renders the values just set.
        executeBindingsOn(this.mSummaryBlock);
        executeBindingsOn(this.mBasicBlock);
        executeBindingsOn(this.mHighlightBlock);
        executeBindingsOn(this.mAllAboutBlock);
        executeBindingsOn(this.mErrorBlock);
    }

    @Override
    public final void onItemClick(int _internalCallbackViewId, View anonymousView) {
        AssetPracticalInformationViewModel viewModel;
        switch (_internalCallbackViewId) {
            case 4:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onBikeClicked();
                }
                break;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onMotoClicked();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCarClicked();
                }
                break;
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onLocationClicked();
                }
            default:
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            this.setViewModel((AssetPracticalInformationViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /* flag mapping
    flag 0 (0x1L): viewModel.showBikeParking
    flag 1 (0x2L): viewModel.detailItems
    flag 2 (0x4L): viewModel.amenities
    flag 3 (0x8L): viewModel.description
    flag 4 (0x10L): viewModel.showLocation
    flag 5 (0x20L): viewModel.showMotorbikeParking
    flag 6 (0x40L): viewModel.loading
    flag 7 (0x80L): viewModel.errorState
    flag 8 (0x100L): viewModel.showChargingPoints
    flag 9 (0x200L): viewModel.tariffGrid
    flag 10 (0x400L): viewModel.header
    flag 11 (0x800L): viewModel
    flag 12 (0x1000L): invalidateAll
flag mapping end*/
}
