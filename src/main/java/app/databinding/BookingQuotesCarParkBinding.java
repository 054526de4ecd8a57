/*
 * Binds a car park quote screen to two view models. A BookingQuotesCarParkViewModel drives the
 * date-time range picker, the error block, the title, the proposals card and one loading bar. An
 * AssetPracticalInformationViewModel drives five included sub-bindings, a description label, a
 * detail list and a second progress bar. Each observed field has one of fifteen registration
 * slots, and a change in slot n sets bit 1 << n in mDirtyFlags; setting a view model sets bit 15
 * or 16, and invalidateAll sets bit 17. executeBindings takes the bits, re-reads only the fields
 * whose masks match, updates the views, stores the last values given to adapters that compare old
 * with new, and finally runs the included bindings; edits in the picker flow back through two
 * inverse callbacks into the car park start and end fields.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import app.binding.ListBindingAdapter;
import binding.ViewBindingAdapters;
import app.binding.input.ChangeListener;
import app.binding.input.DateTimeRangePickerBindings;
import app.booking.proposal.AssetQuoteProposalsItem;
import app.ui.listener.ClearListener;
import app.ui.listener.ItemClickListener;
import dramerex.DrameRexBasic;
import dramerex.DrameRexHighlight;
import com.bravabex.ui.asset.AssetPracticalInformationViewModel;
import com.bravabex.ui.booking.quote.carpark.BookingQuotesCarParkViewModel;
import ui.carpark.access.AssetDetailsItem;
import ui.commons.InfoActionItem;
import com.bravabex.ui.util.databinding.DiffItem;
import com.bravabex.ui.view.DialogDateTimeRangePicker;

import java.util.List;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalDateTime;

public class BookingQuotesCarParkBinding extends CarParkBinding implements ClearListener.Callback, ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The container at binding index 1 holds five included layouts, placed at binding indexes
        // 11 to 15 in the order listed; the two views looked up by id take indexes 16 and 17 and
        // are handed to the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"commons_error_state", "car_park_asset_summary_block", "view_practical_info_highlight_block", "all_about_block", "view_practical_info_basic_text"},
            new int[] {11, 12, 13, 14, 15},
            new int[] {com.bravabex.live.R.layout.commons_error_state, com.bravabex.live.R.layout.car_park_asset_summary_block, com.bravabex.live.R.layout.view_practical_info_highlight_block, com.bravabex.live.R.layout.all_about_block, com.bravabex.live.R.layout.view_practical_info_basic_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bravabex.live.R.id.title, 16);
        sViewsWithIds.put(com.bravabex.live.R.id.imageView7, 17);
    }
    // views
    private final CoordinatorLayout mRoot;
    private final LinearLayout mContainer;
    private final LinearContentBinding mIncludedErrorState;
    private final AssetInfoBinding mIncludedAssetSummary;
    private final SimpleModelBinding mIncludedHighlight;
    private final ItemBinding6 mIncludedAllAbout;
    private final TextPairBinding mIncludedBasicText;
    /**
     * Shows the asset view model's getDescription text.
     */
    private final TextView mBookingLabel;
    /**
     * Its state follows the car park view model's getHasProposals value through bindViewState.
     */
    private final MaterialCardView mStartCard;
    /**
     * Carries mCardClickListener, which ends in onDirectionsClicked.
     */
    private final MaterialCardView mEndCard;
    /**
     * Shows the car park view model's getLocationName text.
     */
    private final TextView mTitleText;
    /**
     * Follows the asset view model's loading flag, while the inherited progressBar follows the car
     * park view model's loading flag.
     */
    private final ProgressBar mProgress;
    // variables
    private LocalDateTime mStartDateTime;
    private LocalDateTime mEndDateTime;
    private Duration mSpanDuration;
    private LocalDateTime mPickupDateTime;
    private LocalDateTime mReturnDateTime;
    private Duration mRentalDuration;
    private InverseBindingListener mStartCallback;
    private InverseBindingListener mEndCallback;
    private ChangeListener mDateRangeState;
    /**
     * Previous inputs of the three bindViewState calls, read as the old value and then replaced by
     * the new one; mVisibleValue is a nullable Boolean because the has-proposals field value may
     * be null.
     */
    private Boolean mVisibleValue;
    private boolean mHeaderVisible;
    private boolean mLoadingValue;
    /**
     * Reads the picker's current end and writes it into the car park getEndDate field, which is
     * observed in slot 4, so a changed value comes back as bit 0x10 and rebinds the picker;
     * nothing is written when the view model or field is null.
     */
    private InverseBindingListener mStartPickerCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            LocalDateTime currentEnd = DateTimeRangePickerBindings.getCurrentEnd(dateTimePicker);
            BookingQuotesCarParkViewModel carParkViewModel = mCarParkViewModel;
            boolean carParkViewModelEndDateTimeJavaLangObjectNull = false;
            ObservableField<LocalDateTime> carParkViewModelEndDateTime = null;
            carParkViewModelEndDateTimeJavaLangObjectNull = (carParkViewModel) != (null);
            if (carParkViewModelEndDateTimeJavaLangObjectNull) {
                carParkViewModelEndDateTime = carParkViewModel.getEndDate();
                carParkViewModelEndDateTimeJavaLangObjectNull = (carParkViewModelEndDateTime) != (null);
            }
            if (carParkViewModelEndDateTimeJavaLangObjectNull) {
                carParkViewModelEndDateTime.set(((LocalDateTime) (currentEnd)));
            }
        }
    };
    /**
     * Counterpart of the callback above: copies the picker's current start into getStartDate, the
     * field observed in slot 13 (bit 0x2000), with the same null guards.
     */
    private InverseBindingListener mEndPickerCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            LocalDateTime currentStart = DateTimeRangePickerBindings.getCurrentStart(dateTimePicker);
            BookingQuotesCarParkViewModel carParkViewModel = mCarParkViewModel;
            boolean carParkViewModelPickupDateTimeJavaLangObjectNull = false;
            ObservableField<LocalDateTime> carParkViewModelPickupDateTime = null;
            carParkViewModelPickupDateTimeJavaLangObjectNull = (carParkViewModel) != (null);
            if (carParkViewModelPickupDateTimeJavaLangObjectNull) {
                carParkViewModelPickupDateTime = carParkViewModel.getStartDate();
                carParkViewModelPickupDateTimeJavaLangObjectNull = (carParkViewModelPickupDateTime) != (null);
            }
            if (carParkViewModelPickupDateTimeJavaLangObjectNull) {
                carParkViewModelPickupDateTime.set(((LocalDateTime) (currentStart)));
            }
        }
    };
    // listeners
    private final ChangeListener mStartListener;
    // OnClickListener
    private final View.OnClickListener mCardClickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public BookingQuotesCarParkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids must match the first argument of each updateRegistration call in
        // executeBindings: 0 getTariffGrid, 1 getAmenities, 2 getError, 3 getLocationName, 4
        // getEndDate, 5 getHeader, 6 getDescription, 7 getDefaultEnd, 8 getHasProposals, 9
        // getDefaultStart, 10 getDetailItems, 11 asset getLoading, 12 car park getLoading, 13
        // getStartDate, 14 getQuoteState.
        switch (localFieldId) {
            case 0 :
                return onDrameRexChanged((ObservableField<AssetDetailsItem>) object, fieldId);
            case 1 :
                return onAccessInfoChanged((ObservableField<DrameRexBasic>) object, fieldId);
            case 2 :
                return onQuoteChanged((ObservableField<InfoActionItem>) object, fieldId);
            case 3 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onPickupTimeChanged((ObservableField<LocalDateTime>) object, fieldId);
            case 5 :
                return onAssetSummaryChanged((ObservableField<DrameRexHighlight>) object, fieldId);
            case 6 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onDropoffDateChanged((ObservableField<LocalDateTime>) object, fieldId);
            case 8 :
                return onVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 9 :
                return onReturnTimeChanged((ObservableField<LocalDateTime>) object, fieldId);
            case 10 :
                return onItemsChanged((ObservableField<List<DiffItem>>) object, fieldId);
            case 11 :
                return onProgressChanged((ObservableBoolean) object, fieldId);
            case 12 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 13 :
                return onPickerTimeChanged((ObservableField<LocalDateTime>) object, fieldId);
            case 14 :
                return onSummaryChanged((ObservableField<AssetQuoteProposalsItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows one rule: only property id 0 sets the slot's bit (slot n sets 1
     * << n, here 0x1) and returns true so the base class requests a rebind; any other id returns
     * false and leaves the flags unchanged.
     */
    private boolean onDrameRexChanged(ObservableField<AssetDetailsItem> DrameRex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAccessInfoChanged(ObservableField<DrameRexBasic> AccessInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onQuoteChanged(ObservableField<InfoActionItem> Quote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPickupTimeChanged(ObservableField<LocalDateTime> PickupTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onAssetSummaryChanged(ObservableField<DrameRexHighlight> AssetSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onDropoffDateChanged(ObservableField<LocalDateTime> DropoffDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(ObservableField<Boolean> Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onReturnTimeChanged(ObservableField<LocalDateTime> ReturnTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemsChanged(ObservableField<List<DiffItem>> Items, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 holds the asset view model's loading flag, which drives mProgress.
     */
    private boolean onProgressChanged(ObservableBoolean Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 holds the car park view model's loading flag, which drives the inherited
     * progressBar.
     */
    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onPickerTimeChanged(ObservableField<LocalDateTime> PickerTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onSummaryChanged(ObservableField<AssetQuoteProposalsItem> Summary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each included binding keeps its own lifecycle owner, so the owner is passed on to all
        // five.
        super.setLifecycleOwner(lifecycleOwner);
        mIncludedErrorState.setLifecycleOwner(lifecycleOwner);
        mIncludedAssetSummary.setLifecycleOwner(lifecycleOwner);
        mIncludedHighlight.setLifecycleOwner(lifecycleOwner);
        mIncludedAllAbout.setLifecycleOwner(lifecycleOwner);
        mIncludedBasicText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in any included binding also counts, so a caller that waits on this binding
        // also waits for its children.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludedErrorState.hasPendingBindings()) {
            return true;
        }
        if (mIncludedAssetSummary.hasPendingBindings()) {
            return true;
        }
        if (mIncludedHighlight.hasPendingBindings()) {
            return true;
        }
        if (mIncludedAllAbout.hasPendingBindings()) {
            return true;
        }
        if (mIncludedBasicText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because bit 0x20000 is part of every mask in
                // executeBindings, so one pass rebinds everything; the included bindings keep
                // their own flags and are invalidated separately.
                mDirtyFlags = 0x20000L;
        }
        mIncludedErrorState.invalidateAll();
        mIncludedAssetSummary.invalidateAll();
        mIncludedHighlight.invalidateAll();
        mIncludedAllAbout.invalidateAll();
        mIncludedBasicText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 and 3 are the generated variable ids of the two view models
        if (11 == variableId) {
            setCarParkViewModel((BookingQuotesCarParkViewModel) variable);
        }
        else if (3 == variableId) {
            setAssetViewModel((AssetPracticalInformationViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarParkViewModel(BookingQuotesCarParkViewModel CarParkViewModel) {
        this.mCarParkViewModel = CarParkViewModel;
        synchronized(this) {
            // Bit 0x8000 is in every car park mask but not in the asset mask 0x30c63, so a new car
            // park view model re-reads only car park fields.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setAssetViewModel(AssetPracticalInformationViewModel AssetViewModel) {
        this.mAssetViewModel = AssetViewModel;
        synchronized(this) {
            // Bit 0x10000 likewise reaches only the asset blocks and the included asset summary
            // binding.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void onClear(int sourceId) {
        // The source id is ignored because mStartListener is the only ClearListener here; without
        // a view model nothing happens.
        BookingQuotesCarParkViewModel carParkViewModel = mCarParkViewModel;
        boolean carParkViewModelJavaLangObjectNull = false;
        carParkViewModelJavaLangObjectNull = (carParkViewModel) != (null);
        if (carParkViewModelJavaLangObjectNull) {
            carParkViewModel.refresh();
        }
    }
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // mCardClickListener is the only ItemClickListener here, so every call comes from a click
        // on mEndCard.
        BookingQuotesCarParkViewModel carParkViewModel = mCarParkViewModel;
        boolean carParkViewModelJavaLangObjectNull = false;
        carParkViewModelJavaLangObjectNull = (carParkViewModel) != (null);
        if (carParkViewModelJavaLangObjectNull) {
            carParkViewModel.onDirectionsClicked();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock; bits set while the views update survive
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookingQuotesCarParkViewModel carParkViewModel = mCarParkViewModel;
        AssetPracticalInformationViewModel assetViewModel = mAssetViewModel;
        DrameRexHighlight summary = null;
        ObservableField<AssetDetailsItem> assetViewModelDrameRex = null;
        AssetDetailsItem drameRex = null;
        ObservableField<String> assetViewModelDescription = null;
        String description = null;
        ObservableField<String> carParkViewModelTitle = null;
        String title = null;
        ObservableField<DrameRexBasic> assetViewModelAccess = null;
        DrameRexBasic access = null;
        ObservableField<AssetQuoteProposalsItem> carParkViewModelSummary = null;
        List<DiffItem> carParkViewModelSummaryItems = null;
        ObservableBoolean carParkViewModelLoadingField = null;
        boolean carParkViewModelLoading = false;
        Duration carParkViewModelSpanDuration = null;
        ObservableField<List<DiffItem>> assetViewModelItemsField = null;
        List<DiffItem> assetViewModelItems = null;
        ObservableField<LocalDateTime> carParkViewModelEndDateTimeField = null;
        LocalDateTime carParkViewModelEndDateTime = null;
        ObservableField<LocalDateTime> carParkViewModelStartDateTimeField = null;
        LocalDateTime carParkViewModelStartDateTime = null;
        ObservableField<LocalDateTime> carParkViewModelPickupDateTime = null;
        LocalDateTime pickupDateTime = null;
        ObservableField<LocalDateTime> carParkViewModelReturnDateTime = null;
        LocalDateTime returnDateTime = null;
        Duration rentalDuration = null;
        ObservableField<InfoActionItem> carParkViewModelQuote = null;
        InfoActionItem quote = null;
        ObservableField<Boolean> carParkViewModelVisibleField = null;
        Boolean carParkViewModelVisible = null;
        ObservableBoolean assetViewModelProgressField = null;
        boolean assetViewModelProgress = false;
        ObservableField<DrameRexHighlight> assetViewModelAssetSummary = null;

        // 0x2f39c is the union of car park slots 2, 3, 4, 7, 8, 9, 12, 13 and 14 with bits 15 and
        // 17. For example, if only slot 12 fires, the flags are 0x1000: that passes this test,
        // fails 0x28004, 0x28008, 0x2a290, 0x28100 and 0x2c000, and passes 0x29000, so only the
        // loading flag is read and only progressBar is rebound.
        if ((dirtyFlags & 0x2f39cL) != 0) {
            if ((dirtyFlags & 0x28004L) != 0) {
                    if (carParkViewModel != null) {
                        carParkViewModelQuote = carParkViewModel.getError();
                    }
                    // updateRegistration runs even when the view model is null, so passing null
                    // removes the observer left on a previous field; the same pattern repeats in
                    // every block below.
                    updateRegistration(2, carParkViewModelQuote);
                    if (carParkViewModelQuote != null) {
                        quote = carParkViewModelQuote.get();
                    }
            }
            if ((dirtyFlags & 0x28008L) != 0) {
                    if (carParkViewModel != null) {
                        carParkViewModelTitle = carParkViewModel.getLocationName();
                    }
                    updateRegistration(3, carParkViewModelTitle);
                    if (carParkViewModelTitle != null) {
                        title = carParkViewModelTitle.get();
                    }
            }
            // The six picker inputs are read together because the adapter takes them in one call,
            // so a change in slot 4, 7, 9 or 13, a new car park view model or a full invalidation
            // re-reads all of them; the two durations are read as plain values and are not
            // observed.
            if ((dirtyFlags & 0x2a290L) != 0) {
                    if (carParkViewModel != null) {
                        carParkViewModelEndDateTimeField = carParkViewModel.getEndDate();
                        carParkViewModelReturnDateTime = carParkViewModel.getDefaultEnd();
                        carParkViewModelStartDateTimeField = carParkViewModel.getDefaultStart();
                        rentalDuration = carParkViewModel.getDefaultDuration();
                        carParkViewModelSpanDuration = carParkViewModel.getSlotDuration();
                        carParkViewModelPickupDateTime = carParkViewModel.getStartDate();
                    }
                    updateRegistration(4, carParkViewModelEndDateTimeField);
                    updateRegistration(7, carParkViewModelReturnDateTime);
                    updateRegistration(9, carParkViewModelStartDateTimeField);
                    updateRegistration(13, carParkViewModelPickupDateTime);
                    if (carParkViewModelEndDateTimeField != null) {
                        carParkViewModelEndDateTime = carParkViewModelEndDateTimeField.get();
                    }
                    if (carParkViewModelReturnDateTime != null) {
                        returnDateTime = carParkViewModelReturnDateTime.get();
                    }
                    if (carParkViewModelStartDateTimeField != null) {
                        carParkViewModelStartDateTime = carParkViewModelStartDateTimeField.get();
                    }
                    if (carParkViewModelPickupDateTime != null) {
                        pickupDateTime = carParkViewModelPickupDateTime.get();
                    }
            }
            if ((dirtyFlags & 0x28100L) != 0) {
                    if (carParkViewModel != null) {
                        carParkViewModelVisibleField = carParkViewModel.getHasProposals();
                    }
                    updateRegistration(8, carParkViewModelVisibleField);
                    if (carParkViewModelVisibleField != null) {
                        // Stays null when the view model, the field or its value is missing, and
                        // that null is then passed to bindViewState.
                        carParkViewModelVisible = carParkViewModelVisibleField.get();
                    }
            }
            if ((dirtyFlags & 0x29000L) != 0) {
                    if (carParkViewModel != null) {
                        carParkViewModelLoadingField = carParkViewModel.getLoading();
                    }
                    updateRegistration(12, carParkViewModelLoadingField);
                    if (carParkViewModelLoadingField != null) {
                        carParkViewModelLoading = carParkViewModelLoadingField.get();
                    }
            }
            if ((dirtyFlags & 0x2c000L) != 0) {
                    if (carParkViewModel != null) {
                        carParkViewModelSummary = carParkViewModel.getQuoteState();
                    }
                    updateRegistration(14, carParkViewModelSummary);
                    // Two-step null guard: a missing field and an empty field value both leave the
                    // summary items null, which is what the list adapter then receives.
                    AssetQuoteProposalsItem carParkViewModelSummaryGet = null;
                    if (carParkViewModelSummary != null) {
                        carParkViewModelSummaryGet = carParkViewModelSummary.get();
                    }
                    if (carParkViewModelSummaryGet != null) {
                        carParkViewModelSummaryItems = carParkViewModelSummaryGet.getItems();
                    }
            }
        }
        // 0x30c63 combines asset slots 0, 1, 5, 6, 10 and 11 with bits 16 and 17, so a change that
        // touches only car park fields skips this whole block.
        if ((dirtyFlags & 0x30c63L) != 0) {
            if ((dirtyFlags & 0x30001L) != 0) {
                    if (assetViewModel != null) {
                        assetViewModelDrameRex = assetViewModel.getTariffGrid();
                    }
                    updateRegistration(0, assetViewModelDrameRex);
                    if (assetViewModelDrameRex != null) {
                        drameRex = assetViewModelDrameRex.get();
                    }
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                    if (assetViewModel != null) {
                        assetViewModelAccess = assetViewModel.getAmenities();
                    }
                    updateRegistration(1, assetViewModelAccess);
                    if (assetViewModelAccess != null) {
                        access = assetViewModelAccess.get();
                    }
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                    if (assetViewModel != null) {
                        assetViewModelAssetSummary = assetViewModel.getHeader();
                    }
                    updateRegistration(5, assetViewModelAssetSummary);
                    if (assetViewModelAssetSummary != null) {
                        summary = assetViewModelAssetSummary.get();
                    }
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                    if (assetViewModel != null) {
                        assetViewModelDescription = assetViewModel.getDescription();
                    }
                    updateRegistration(6, assetViewModelDescription);
                    if (assetViewModelDescription != null) {
                        description = assetViewModelDescription.get();
                    }
            }
            // The detail items end up in the inherited container list, and they stay null when the
            // view model or field is missing.
            if ((dirtyFlags & 0x30400L) != 0) {
                    if (assetViewModel != null) {
                        assetViewModelItemsField = assetViewModel.getDetailItems();
                    }
                    updateRegistration(10, assetViewModelItemsField);
                    if (assetViewModelItemsField != null) {
                        assetViewModelItems = assetViewModelItemsField.get();
                    }
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                    if (assetViewModel != null) {
                        assetViewModelProgressField = assetViewModel.getLoading();
                    }
                    updateRegistration(11, assetViewModelProgressField);
                    if (assetViewModelProgressField != null) {
                        assetViewModelProgress = assetViewModelProgressField.get();
                    }
            }
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            ListBindingAdapter.setItems(this.container, assetViewModelItems, null);
        }
        // In order, the new arguments are default start, default end, slot duration, start date,
        // end date and default duration; the callback that writes the start date is passed before
        // the one that writes the end date, followed by the refresh listener.
        if ((dirtyFlags & 0x2a290L) != 0) {
            // the previously bound values are passed first, then the new ones
            DateTimeRangePickerBindings.bindDateTimeRangePicker(this.dateTimePicker, mStartDateTime, mEndDateTime, mSpanDuration, mPickupDateTime, mReturnDateTime, mRentalDuration, mStartCallback, mEndCallback, mDateRangeState, carParkViewModelStartDateTime, returnDateTime, carParkViewModelSpanDuration, pickupDateTime, carParkViewModelEndDateTime, rentalDuration, mEndPickerCallback, mStartPickerCallback, mStartListener);
        }
        if ((dirtyFlags & 0x28004L) != 0) {
            this.mIncludedErrorState.setItem(quote);
        }
        // This included binding receives the whole asset view model, so it reruns only when that
        // reference changes or on full invalidation, not when a single asset field changes.
        if ((dirtyFlags & 0x30000L) != 0) {
            this.mIncludedAssetSummary.setViewModel(assetViewModel);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            this.mIncludedHighlight.setViewModel(summary);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            this.mIncludedAllAbout.setItem(drameRex);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            this.mIncludedBasicText.setTextPairViewModel(access);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            TextViewBindingAdapter.setText(this.mBookingLabel, description);
        }
        if ((dirtyFlags & 0x28100L) != 0) {
            // Only one old/new pair is filled in: mVisibleValue as the previous has-proposals
            // value and carParkViewModelVisible as the new one; every other argument is null in
            // both the old and new positions.
            ViewBindingAdapters.bindViewState(this.mStartCard, mVisibleValue, null, null, null, null, null, carParkViewModelVisible, null, null, null, null, null);
        }
        // The click listener never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.mEndCard.setOnClickListener(mCardClickListener);
        }
        if ((dirtyFlags & 0x28008L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, title);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            ViewBindingAdapters.bindViewState(this.mProgress, mHeaderVisible, null, null, null, null, null, assetViewModelProgress, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x29000L) != 0) {
            ViewBindingAdapters.bindViewState(this.progressBar, mLoadingValue, null, null, null, null, null, carParkViewModelLoading, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x2c000L) != 0) {
            ListBindingAdapter.setItems(this.layoutInfo, carParkViewModelSummaryItems, null);
        }
        // Stored only after the adapter call above has read the old values; mEndDateTime takes the
        // default end and mReturnDateTime takes the end date, matching their argument positions in
        // that call.
        if ((dirtyFlags & 0x2a290L) != 0) {
            this.mStartDateTime = carParkViewModelStartDateTime;
            this.mEndDateTime = returnDateTime;
            this.mSpanDuration = carParkViewModelSpanDuration;
            this.mPickupDateTime = pickupDateTime;
            this.mReturnDateTime = carParkViewModelEndDateTime;
            this.mRentalDuration = rentalDuration;
            this.mStartCallback = mEndPickerCallback;
            this.mEndCallback = mStartPickerCallback;
            this.mDateRangeState = mStartListener;
        }
        if ((dirtyFlags & 0x28100L) != 0) {
            this.mVisibleValue = carParkViewModelVisible;
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            this.mHeaderVisible = assetViewModelProgress;
        }
        if ((dirtyFlags & 0x29000L) != 0) {
            this.mLoadingValue = carParkViewModelLoading;
        }
        // The included bindings run last, after the setItem and setViewModel calls above have
        // marked them dirty in this same pass.
        executeBindingsOn(this.mIncludedErrorState);
        executeBindingsOn(this.mIncludedAssetSummary);
        executeBindingsOn(this.mIncludedHighlight);
        executeBindingsOn(this.mIncludedAllAbout);
        executeBindingsOn(this.mIncludedBasicText);
    }

    private BookingQuotesCarParkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fifteen observable slots (0 to 14); the six inherited views come from binding indexes
        // 10, 3, 17, 2, 4 and 16, and the last two of these are the views looked up by id.
        super(bindingComponent, root, 15, (LinearLayout) bindings[10], (DialogDateTimeRangePicker) bindings[3], (ImageView) bindings[17], (ProgressBar) bindings[2], (LinearLayout) bindings[4], (TextView) bindings[16]);
        this.container.setTag(null);
        this.dateTimePicker.setTag(null);
        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mContainer = (LinearLayout) bindings[1];
        this.mContainer.setTag(null);
        this.mIncludedErrorState = (LinearContentBinding) bindings[11];
        // Each included binding is registered as a child of this binding, which its later
        // executeBindingsOn calls rely on.
        setContainedBinding(this.mIncludedErrorState);
        this.mIncludedAssetSummary = (AssetInfoBinding) bindings[12];
        setContainedBinding(this.mIncludedAssetSummary);
        this.mIncludedHighlight = (SimpleModelBinding) bindings[13];
        setContainedBinding(this.mIncludedHighlight);
        this.mIncludedAllAbout = (ItemBinding6) bindings[14];
        setContainedBinding(this.mIncludedAllAbout);
        this.mIncludedBasicText = (TextPairBinding) bindings[15];
        setContainedBinding(this.mIncludedBasicText);
        this.mBookingLabel = (TextView) bindings[5];
        this.mBookingLabel.setTag(null);
        this.mStartCard = (MaterialCardView) bindings[6];
        this.mStartCard.setTag(null);
        this.mEndCard = (MaterialCardView) bindings[7];
        this.mEndCard.setTag(null);
        this.mTitleText = (TextView) bindings[8];
        this.mTitleText.setTag(null);
        this.mProgress = (ProgressBar) bindings[9];
        this.mProgress.setTag(null);
        this.progressBar.setTag(null);
        this.layoutInfo.setTag(null);
        setRootTag(root);
        // listeners
        mStartListener = new ClearListener(this, 1);
        mCardClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): DrameRex
        flag 1 (0x2L): AccessInfo
        flag 2 (0x4L): Quote
        flag 3 (0x8L): Subtitle
        flag 4 (0x10L): PickupTime
        flag 5 (0x20L): AssetSummary
        flag 6 (0x40L): Title
        flag 7 (0x80L): DropoffDate
        flag 8 (0x100L): Visible
        flag 9 (0x200L): ReturnTime
        flag 10 (0x400L): Items
        flag 11 (0x800L): Progress
        flag 12 (0x1000L): Loading
        flag 13 (0x2000L): PickerTime
        flag 14 (0x4000L): Summary
        flag 15 (0x8000L): carParkViewModel
        flag 16 (0x10000L): assetViewModel
        flag 17 (0x20000L): invalidate all
    flag mapping end*/
}
