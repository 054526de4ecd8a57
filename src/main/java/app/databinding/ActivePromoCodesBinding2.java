/*
 * Binds the active promo codes screen to its view model. The screen has an app bar holding an
 * included header binding, a swipe-to-refresh area holding an included empty-state binding, and a
 * list fed by the view model's promo codes. A change to any of four observables (error state,
 * codes, loading, result message), a new view model or a full invalidation sets a bit in
 * mDirtyFlags and schedules a rebind. executeBindings then takes and clears those bits and updates
 * only the views they touch. Swipe gestures come back through onRefresh, and the two included
 * bindings are invalidated, checked, given the lifecycle owner and executed along with this one.
 */
package app.databinding;

import app.paging.RecyclerBindingAdapterKt;
import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import binding.ViewBindingAdapters;
import app.ui.listener.RefreshListener;
import ui.commons.InfoActionItem;
import ui.commons.TextArgsItem;
import promo.ui.PromoCodeInputViewModel;
import com.bravabex.ui.promo.ActivePromoCodesViewModel;
import com.bravabex.ui.util.databinding.DiffItem;

import java.util.List;

public class ActivePromoCodesBinding2 extends ActivePromoCodesBinding implements RefreshListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the six binding slots: the view in slot 1 (the app bar) hosts the header
        // include, whose binding lands in slot 4, and the view in slot 2 (the refresh layout)
        // hosts the empty-state include, whose binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"promo_code_header"},
            new int[] {4}, 
            new int[] {com.bravabex.live.R.layout.promo_code_header});
        sIncludes.setIncludes(2, 
            new String[] {"commons_empty_state_light"},
            new int[] {5}, 
            new int[] {com.bravabex.live.R.layout.commons_empty_state_light});
        // No view is located by id, so every slot is found through the layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    private final CoordinatorLayout coordinator;
    private final AppBarLayout appBarLayout;
    /**
     * Included header binding; its viewModel is set from submitState and its pending bindings run
     * at the end of each pass of executeBindings.
     */
    private final InputBinding promoCodeHeader;
    private final SwipeRefreshLayout swipeRefresh;
    private final BaseLinearBinding emptyState;
    // listeners
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * Pending work as bits: 0x1 error state, 0x2 promo codes, 0x4 loading, 0x8 result message,
     * 0x10 view model replaced, 0x20 everything. It starts at -1, but the constructor's
     * invalidateAll replaces that with 0x20 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    public ActivePromoCodesBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivePromoCodesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable ids (0 to 3) this binding registers; slot 3
        // becomes the inherited promoCodeList.
        super(bindingComponent, root, 4
            , (RecyclerView) bindings[3]
            );
        this.coordinator = (CoordinatorLayout) bindings[0];
        // Clears the tag used to find this view during mapping, so the view is left without it.
        this.coordinator.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.promoCodeHeader = (InputBinding) bindings[4];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.promoCodeHeader);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[2];
        this.swipeRefresh.setTag(null);
        this.emptyState = (BaseLinearBinding) bindings[5];
        setContainedBinding(this.emptyState);
        this.promoCodeList.setTag(null);

        this.setRootTag(root);
        // listeners
        refreshListener = new RefreshListener(this, 1);
        // Invalidate All
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x20 is enough to redo everything, because every mask tested in
            // executeBindings includes 0x20; the plain assignment also replaces any finer bits
            // already pending.
            mDirtyFlags = 0x20L;
        }
        // The children are invalidated too, so the executeBindingsOn calls at the end of the next
        // pass redraw them fully.
        promoCodeHeader.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit or if either included binding
            // reports its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (promoCodeHeader.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings; any other id is ignored
        // and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelStatus((ObservableField) object, fieldId);
            case 1 :
                return onChangeModelCodes((ObservableField) object, fieldId);
            case 2 :
                return onChangeModelLoading((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelMessage((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelStatus(ObservableField<InfoActionItem> ModelStatus, int fieldId) {
        // Field id 0 means the whole observable changed, which is what set() on an ObservableField
        // or ObservableBoolean reports; any other property id leaves the flags alone and returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCodes(ObservableField<List<DiffItem>> ModelCodes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(ObservableBoolean ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMessage(ObservableField<TextArgsItem> ModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while the views
        // are being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block in this pass uses the same model even if setViewModel runs
        // meanwhile.
        ActivePromoCodesViewModel viewModel = this.viewModel;
        List<DiffItem> viewModelGetPromoCodesGet = null;
        LinearLayoutManager promoCodeListLayoutManagerVar = null;
        PromoCodeInputViewModel viewModelGetSubmitState = null;
        boolean viewModelGetLoadingGet = false;
        TextArgsItem viewModelGetResultMessageGet = null;
        InfoActionItem viewModelGetErrorStateGet = null;

        // 0x3f covers all six bits, so the view model is read whenever anything at all is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: after setViewModel the flags are 0x10 and 0x10 & 0x32 is nonzero, so the
            // codes are reread; if only loading changed (0x4), 0x4 & 0x32 is 0, so this block is
            // skipped and only the 0x34 block runs.
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<List<DiffItem>> viewModelGetPromoCodes = null;
                if (viewModel != null) {
                    // A new layout manager is created every time this block runs, including on
                    // each codes change, and is handed to the list adapter below.
                    promoCodeListLayoutManagerVar = viewModel.createLayoutManager(getRoot().getContext());
                    // read viewModel.promoCodes
                    viewModelGetPromoCodes = viewModel.getPromoCodes();
                }
                // Points local id 1 at the current codes observable, or clears it when there is no
                // model, so only the current model's field marks this binding dirty.
                updateRegistration(1, viewModelGetPromoCodes);
                if (viewModelGetPromoCodes != null) {
                    // read viewModel.promoCodes.get()
                    viewModelGetPromoCodesGet = viewModelGetPromoCodes.get();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<InfoActionItem> viewModelGetErrorState = null;
                if (viewModel != null) {
                    // read viewModel.errorState
                    viewModelGetErrorState = viewModel.getErrorState();
                }
                updateRegistration(0, viewModelGetErrorState);
                if (viewModelGetErrorState != null) {
                    // read viewModel.errorState.get()
                    viewModelGetErrorStateGet = viewModelGetErrorState.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean viewModelGetLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelGetLoading = viewModel.getLoading();
                }
                updateRegistration(2, viewModelGetLoading);
                if (viewModelGetLoading != null) {
                    viewModelGetLoadingGet = viewModelGetLoading.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<TextArgsItem> viewModelGetResultMessage = null;
                if (viewModel != null) {
                    // read viewModel.resultMessage
                    viewModelGetResultMessage = viewModel.getResultMessage();
                }
                updateRegistration(3, viewModelGetResultMessage);
                if (viewModelGetResultMessage != null) {
                    // read viewModel.resultMessage.get()
                    viewModelGetResultMessageGet = viewModelGetResultMessage.get();
                }
            }
            // submitState is not observed; it is read again only when the view model is replaced
            // or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    // read viewModel.submitState
                    viewModelGetSubmitState = viewModel.getSubmitState();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Called with null when there is no model or no message.
            ViewBindingAdapters.showMessage(this.coordinator, viewModelGetResultMessageGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.promoCodeHeader.setViewModel(viewModelGetSubmitState);
        }
        // The refresh listener is attached only on a full invalidation, which the constructor
        // always triggers before the first pass.
        if ((dirtyFlags & 0x20L) != 0) {
            this.swipeRefresh.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // false when there is no model or loading observable.
            this.swipeRefresh.setRefreshing(viewModelGetLoadingGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null error state is passed on as null to the included empty-state binding.
            this.emptyState.setSettings(viewModelGetErrorStateGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The codes and the layout manager fill two of the adapter's positional arguments, and
            // every other argument is null.
            RecyclerBindingAdapterKt.bindPagingItems(this.promoCodeList, viewModelGetPromoCodesGet, null, null, null, null, null, null, promoCodeListLayoutManagerVar, null, null, null, null);
        }
        // Runs after the header and empty state received their new variables above, so they
        // reflect this same pass.
        ViewDataBinding.executeBindingsOn(this.promoCodeHeader);
        ViewDataBinding.executeBindingsOn(this.emptyState);
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layouts follow the same lifecycle owner as this binding.
        this.promoCodeHeader.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 is the variable id of viewModel
        if (11 == variableId) {
            setViewModel((ActivePromoCodesViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ActivePromoCodesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 makes the next pass reread every field and re-register every observable against
            // the new model; notifyPropertyChanged(11) informs listeners of this binding that
            // viewModel changed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public final void onRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        ActivePromoCodesViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked, since the only refresh listener is the one created with id 1 in
        // the constructor; without a model the swipe calls nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.loadCodes();
        }
    }
}
