/*
 * Binds an OnStreetMapViewModel's view state, loading flag and place name to a progress bar, an
 * info card with summary text and a retry button, and the recenter button's label. The three
 * observables own dirty bits 1, 2 and 4, setViewModel sets 8 and invalidateAll sets 16.
 * executeBindings takes a snapshot of these bits and updates only the views whose mask matches.
 * The recenter button's clicks reach the view model's onInfoClicked through a reused
 * OnStreetClickListener. The retry button's clicks go through onItemClick to the current view
 * state's first action.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import binding.ViewBindingAdapters;
import com.google.android.gms.maps.MapView;
import com.bravabex.live.R;
import com.bravabex.ui.commons.ActionViewModel;
import com.bravabex.ui.onstreet.OnStreetMapViewModel;
import ui.commons.InfoActionItem;
import ui.format.HtmlUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui.listener.ItemClickListener;

public class OnStreetMapBinding2 extends OnStreetMapBinding implements ItemClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by resource id rather than by binding tag: the map goes to slot 6 and
     * the center-on-location button to slot 7, within the 8 slots that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Previous view-state values handed to bindViewState as the old value. Each is replaced only
     * after its matching bind call.
     */
    private boolean mOldLoadingFlag;
    private boolean mOldCardVisible;
    private boolean mOldRetryVisible;
    /**
     * Created on the first pass that has a view model and reused afterwards. wrap re-points it at
     * the current view model.
     */
    private OnStreetClickListener mClickListener;
    /**
     * Bit 1 is view state, 2 loading, 4 place name, 8 view model and 16 invalidateAll. The -1
     * start value is replaced by 16 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    private final CoordinatorLayout mRootCoordinator;
    private final ProgressBar mProgressBar;
    private final CardView mCardView;
    private final TextView mSummaryText;
    private final Button mRetryButton;
    private final View.OnClickListener mRetryListener;

    static {
        sViewsWithIds.put(R.id.map, 6);
        sViewsWithIds.put(R.id.center_map_on_location, 7);
    }

    public OnStreetMapBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 8,
                sIncludes, sViewsWithIds));
    }
    private OnStreetMapBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 3 is the number of observables this binding can register, using local ids 0 to 2.
        super(bindingComponent, view, 3
        , (ImageButton) bindings[7]
        , (MapView) bindings[6]
        , (Button) bindings[1]
        );
        this.mRootCoordinator = (CoordinatorLayout) bindings[0];
        this.mRootCoordinator.setTag(null);
        this.mProgressBar = (ProgressBar) bindings[2];
        this.mProgressBar.setTag(null);
        this.mCardView = (CardView) bindings[3];
        this.mCardView.setTag(null);
        this.mSummaryText = (TextView) bindings[4];
        this.mSummaryText.setTag(null);
        this.mRetryButton = (Button) bindings[5];
        this.mRetryButton.setTag(null);
        this.recenterButton.setTag(null);
        setRootTag(view);
        // This is the only ItemClickListener here, so onItemClick has no need to check the id it
        // receives.
        this.mRetryListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelDetails((ObservableField<InfoActionItem>) object, fieldId);
            case 1 :
                return onChangeModelLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelSearchText((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change, marks bit 1, and other ids are ignored. The loading
     * and place-name handlers work the same way with bits 2 and 4.
     */
    private boolean onChangeModelDetails(ObservableField<InfoActionItem> ModelDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(ObservableBoolean ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSearchText(ObservableField<String> ModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(OnStreetMapViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((OnStreetMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Holds the view model whose onInfoClicked is called when the view is clicked.
     */
    public static class OnStreetClickListener implements View.OnClickListener {
        private OnStreetMapViewModel model;

        /**
         * Returns null for a null model, so the button ends up with no listener rather than one
         * whose model is null.
         */
        public OnStreetClickListener wrap(OnStreetMapViewModel model) {
            this.model = model;
            return (model == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            model.onInfoClicked(view);
        }
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while binding
        // lands in the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelLoading = false;
        Integer modelDetailsTitleRes = null;
        ActionViewModel modelDetailsFirstAction = null;
        String searchTextOrDefault = null;
        int modelDetailsFirstActionImageRes = 0;
        OnStreetMapViewModel viewModel = this.viewModel;
        OnStreetMapBinding2.OnStreetClickListener viewModelOnInfoClicked = null;
        boolean viewModelViewStateNotNull = false;
        boolean modelDetailsFirstActionNotNull = false;
        int modelDetailsFirstActionText = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

            // The listener is rewrapped only when the view model changes or on invalidateAll. With
            // a null view model it stays null, and the recenter button's click listener is cleared
            // further down.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read viewModel::onInfoClicked
                viewModelOnInfoClicked = (((mClickListener == null) ? (mClickListener = new OnStreetMapBinding2.OnStreetClickListener()) : mClickListener).wrap(viewModel));
            }
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<InfoActionItem> viewModelViewState = null;

                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }

                updateRegistration(0, viewModelViewState);

                InfoActionItem viewModelViewStateGet = null;
                if (viewModelViewState != null) {
                    // read viewModel.viewState.get()
                    viewModelViewStateGet = viewModelViewState.get();
                }

                // A null view state leaves the title resource null, the image resource 0 and the
                // first action null, which makes both flags below false.
                if (viewModelViewStateGet != null) {
                    modelDetailsTitleRes = viewModelViewStateGet.getTitleRes();
                    modelDetailsFirstActionImageRes = viewModelViewStateGet.getImageRes();
                    modelDetailsFirstAction = viewModelViewStateGet.getFirstAction();
                }

                // One flag drives the card's view state by whether any view state is present. The
                // other drives the retry button's view state by whether that state has a first
                // action.
                viewModelViewStateNotNull = (viewModelViewStateGet) != (null);
                modelDetailsFirstActionNotNull = (modelDetailsFirstAction) != (null);

                if ((modelDetailsFirstAction) != (null)) {
                    modelDetailsFirstActionText = modelDetailsFirstAction.getText();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableBoolean viewModelLoading = null;

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }

                updateRegistration(1, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    modelLoading = viewModelLoading.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> viewModelSearchText = null;

                if (viewModel != null) {
                    // read viewModel.placeName
                    viewModelSearchText = viewModel.getPlaceName();
                }

                // The observable is registered under id 2, so a later place-name change marks bit
                // 4. The default string is loaded through recenterButton's resources.
                updateRegistration(2, viewModelSearchText);

                // falls back to the default search hint when no place name is set
                searchTextOrDefault = HtmlUtils.orDefault(viewModelSearchText != null ? viewModelSearchText.get() : null, recenterButton.getResources().getString(R.string.search_onstreet));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // Mask 0x1a matches a loading change (2), a new view model (8) or invalidateAll
                // (16). The stored old flag is passed alongside the new one.
                ViewBindingAdapters.bindViewState(this.mProgressBar, mOldLoadingFlag, null, null, null, null, null, (modelLoading), null, null, null, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                ViewBindingAdapters.bindViewState(this.mCardView, mOldCardVisible, null, null, null, null, null, (viewModelViewStateNotNull), null, null, null, null, null);
                // Image resource 0 and a null title are what these adapters receive when there is
                // no view state.
                TextViewBindings.setCompoundDrawables(this.mSummaryText, modelDetailsFirstActionImageRes, null, null, null);
                TextViewBindings.setTextOrRes(this.mSummaryText, modelDetailsTitleRes, null, null);
                ViewBindingAdapters.bindViewState(this.mRetryButton, mOldRetryVisible, null, null, null, null, null, (modelDetailsFirstActionNotNull), null, null, null, null, null);
                TextViewBindings.setTextOrRes(this.mRetryButton, modelDetailsFirstActionText, null, null);
        }
        // The retry listener does not depend on the view model, so it is attached only on
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mRetryButton.setOnClickListener(mRetryListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // This value is null when there is no view model, which removes the click
                // listener.
                this.recenterButton.setOnClickListener((viewModelOnInfoClicked));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                TextViewBindingAdapter.setText(this.recenterButton, searchTextOrDefault);
        }
        // Old flags are saved last, so every bindViewState call above saw the previous values.
        // Each save uses the same mask as its bind.
        if ((dirtyFlags & 0x1aL) != 0) {
        	    mOldLoadingFlag = modelLoading;
        }
        if ((dirtyFlags & 0x19L) != 0) {
        	    mOldCardVisible = viewModelViewStateNotNull;
        	    mOldRetryVisible = modelDetailsFirstActionNotNull;
        }
    }
    @Override
    public final void onItemClick(int sourceId, View view) {
        OnStreetMapViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            ObservableField<InfoActionItem> viewModelViewState = viewModel.getViewState();
            if (viewModelViewState != null) {
                InfoActionItem viewModelViewStateGet = viewModelViewState.get();
                if (viewModelViewStateGet != null) {
                    ActionViewModel firstAction = viewModelViewStateGet.getFirstAction();
                    if (firstAction != null) {
                        Function0<Unit> firstActionOnClick = firstAction.getOnClick();
                        if (firstActionOnClick != null) {
                            firstActionOnClick.invoke();
                        }
                    }
                }
            }
        }
    }
/* flag mapping
    flag 0 (0x1L): viewModel.viewState
    flag 1 (0x2L): viewModel.loading
    flag 2 (0x4L): viewModel.placeName
    flag 3 (0x8L): viewModel
    flag 4 (0x10L): invalidateAll
flag mapping end*/
}
