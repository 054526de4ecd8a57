/*
 * Binds a SubscriptionListViewModel to a coordinator layout holding a swipe-refresh layout, a
 * paged RecyclerView and an included empty-state layout. Four view-model observables are
 * registered under local ids 0 to 3: empty state, loading, paging state and header info. Each
 * change sets one bit, setViewModel sets 0x10 and invalidateAll sets 0x20, and executeBindings
 * rebinds only the views whose masks match. Pull-to-refresh reaches onRefresh and page requests
 * reach loadPage, both forwarding to the current view model. The decorations from the last pass
 * are kept in items so that the next pass can replace them.
 */
package app.databinding;

import app.paging.ActionCallback;
import app.paging.RecyclerBindingAdapterKt;
import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import io.reactivex.rxjava3.core.Single;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.ViewBindingAdapters;
import com.bravabex.live.R;
import ui.commons.InfoActionItem;
import ui.commons.TextArgsItem;
import app.ui.listener.PageLoaderListener;
import app.ui.listener.RefreshListener;
import subscription.ui.SubscriptionListViewModel;

import java.util.List;

public class SubscriptionListBinding2 extends SubscriptionListBinding implements PageLoaderListener.Source, RefreshListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The empty-state layout is included under slot 0, the coordinator, and lands in slot 3;
        // the refresh layout and list take slots 1 and 2, making 4 slots in all.
        sIncludes.setIncludes(0, new String[]{ "commons_empty_state" }, new int[]{ 3 }, new int[]{ R.layout.commons_empty_state });
        sViewsWithIds = null;
    }

    private final CoordinatorLayout coordinatorLayout;
    private final ListContainerBinding emptyStateBinding;
    private final SwipeRefreshLayout refreshLayout;
    private final ActionCallback clickCallback;
    private final SwipeRefreshLayout.OnRefreshListener refreshCallback;

    public SubscriptionListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SubscriptionListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local observable ids match cases 0 to 3 in onFieldChange; slot 2 is the RecyclerView
        // held by the superclass.
        super(bindingComponent, root, 4, (RecyclerView) bindings[2]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.emptyStateBinding = (ListContainerBinding) bindings[3];
        setContainedBinding(this.emptyStateBinding);
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.subscriptionList.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new PageLoaderListener(this, 2);
        this.refreshCallback = new RefreshListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Every mask tested in executeBindings contains 0x20, so a full refresh rebinds
                // everything and also attaches the refresh listener.
                mDirtyFlags = 0x20L;
        }
        this.emptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        if (this.emptyStateBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((SubscriptionListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 for getEmptyState, 1 for getLoading, 2
        // for getState and 3 for getHeaderInfo.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((ObservableField<InfoActionItem>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelItems((ObservableField<kotlin.Unit>) object, fieldId);
            case 3 :
                return onChangeViewModelError((ObservableField<TextArgsItem>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 is matched by 0x31L, so only the empty-state item is re-read and passed to the
     * included binding.
     */
    private boolean onChangeViewModelState(ObservableField<InfoActionItem> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is matched by 0x32L, so only the refreshing indicator is updated.
     */
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is matched by 0x34L, so the paging state is re-read and handed to bindPagingItems.
     */
    private boolean onChangeViewModelItems(ObservableField<kotlin.Unit> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is matched by 0x38L, so the header info is re-read and shown through showMessage.
     */
    private boolean onChangeViewModelError(ObservableField<TextArgsItem> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SubscriptionListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InfoActionItem viewModelStateGet = null;
        kotlin.Unit viewModelItemsGet = null;
        TextArgsItem viewModelHeaderInfoGet = null;
        boolean viewModelLoadingGet = false;
        List<RecyclerView.ItemDecoration> viewModelCreateItemDecorations = null;
        SubscriptionListViewModel viewModel = this.viewModel;
        ObservableField<InfoActionItem> viewModelState = null;
        ObservableBoolean viewModelLoading = null;
        ObservableField<kotlin.Unit> viewModelItems = null;
        ObservableField<TextArgsItem> viewModelHeaderInfo = null;
        // 0x3fL covers all six bits, so this outer check only skips a pass with no bits set.
        if (((dirtyFlags & 0x3fL) != 0)) {
            if (((dirtyFlags & 0x30L) != 0) && viewModel != null) {
                // Decorations are rebuilt only for a new view model or a full refresh, using the
                // root view's Context.
                viewModelCreateItemDecorations = viewModel.createItemDecorations(getRoot().getContext());
            }
            if (((dirtyFlags & 0x31L) != 0)) {
                if (viewModel != null) {
                    viewModelState = viewModel.getEmptyState();
                }
                // Registering under id 0 links this field to onChangeViewModelState; with no view
                // model, null is registered and the item stays null.
                updateRegistration(0, viewModelState);
                if (viewModelState != null) {
                    viewModelStateGet = viewModelState.get();
                }
            }
            if (((dirtyFlags & 0x32L) != 0)) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(1, viewModelLoading);
                if (viewModelLoading != null) {
                    // Without a loading field the default false is used, which turns the refresh
                    // indicator off.
                    viewModelLoadingGet = viewModelLoading.get();
                }
            }
            if (((dirtyFlags & 0x34L) != 0)) {
                if (viewModel != null) {
                    viewModelItems = viewModel.getState();
                }
                updateRegistration(2, viewModelItems);
                if (viewModelItems != null) {
                    viewModelItemsGet = viewModelItems.get();
                }
            }
            if (((dirtyFlags & 0x38L) != 0)) {
                if (viewModel != null) {
                    viewModelHeaderInfo = viewModel.getHeaderInfo();
                }
                updateRegistration(3, viewModelHeaderInfo);
                if (viewModelHeaderInfo != null) {
                    viewModelHeaderInfoGet = viewModelHeaderInfo.get();
                }
            }
        }
        if (((dirtyFlags & 0x38L) != 0)) {
            ViewBindingAdapters.showMessage(this.coordinatorLayout, viewModelHeaderInfoGet);
        }
        if (((dirtyFlags & 0x31L) != 0)) {
            this.emptyStateBinding.setItem(viewModelStateGet);
        }
        if (((dirtyFlags & 0x20L) != 0)) {
            // onRefresh reads viewModel at call time, so the listener does not need reattaching
            // when the view model changes.
            this.refreshLayout.setOnRefreshListener(this.refreshCallback);
        }
        if (((dirtyFlags & 0x32L) != 0)) {
            this.refreshLayout.setRefreshing(viewModelLoadingGet);
        }
        if (((dirtyFlags & 0x30L) != 0)) {
            // Receives both the previous pass's list in items and the newly created list.
            RecyclerBindingAdapterKt.updateItemDecorations(this.subscriptionList, this.items, viewModelCreateItemDecorations);
        }
        if (((dirtyFlags & 0x34L) != 0)) {
            // clickCallback is the PageLoaderListener, so page requests made from here end in
            // loadPage.
            RecyclerBindingAdapterKt.bindPagingItems(this.subscriptionList, null, this.clickCallback, null, null, viewModelItemsGet, null, null, null, null, null, null, null);
        }
        if (((dirtyFlags & 0x30L) != 0)) {
                    // Saved only after updateItemDecorations, so that call still sees the old
                    // list.
                    this.items = viewModelCreateItemDecorations;
        }
        // The child executes last, after it received its item above.
        executeBindingsOn(this.emptyStateBinding);
    }

    @Override
    public final void onRefresh(int index) {
        // The index is not consulted; the refresh is skipped when no view model is set.
        SubscriptionListViewModel vm = viewModel;
        if ((vm != null ? 1 : 0) != 0) {
            vm.refresh();
        }
    }

    @Override
    public final Single loadPage(int index, int page, int pageSize) {
        SubscriptionListViewModel vm = viewModel;
        // Returns null when no view model is set; otherwise it returns the view model's Single for
        // the requested page and pageSize.
        return (vm != null ? 1 : 0) != 0 ? vm.providePage(page, pageSize) : null;
    }

    // item decorations applied in the previous binding pass, replaced on the next one
    private List<RecyclerView.ItemDecoration> items;
    // dirty flag
    private  long mDirtyFlags = -1;
}
