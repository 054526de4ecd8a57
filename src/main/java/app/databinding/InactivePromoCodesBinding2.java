/*
 * Binds an inactive promo codes view model to a swipe-to-refresh list and an included empty-state
 * layout. Three observed fields set dirty bits when they change: the state (local id 0, bit 0x1),
 * the promo codes (id 1, bit 0x2) and the loading flag (id 2, bit 0x4). Bit 0x8 marks a new view
 * model and 0x10 a full rebind. executeBindings takes a snapshot of the bits, clears them and
 * updates only the views that match. A pull to refresh comes back through onRefresh and asks the
 * view model to reload.
 */
package app.databinding;

import app.paging.RecyclerBindingAdapterKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravabex.ui.promo.InactivePromoCodesViewModel;
import com.bravabex.ui.util.databinding.DiffItem;

import ui.commons.InfoActionItem;
import app.ui.listener.RefreshListener;

import java.util.List;


/**
 * Implements RefreshListener.Callback so that the refresh listener built in the constructor calls
 * onRefresh here.
 */
public class InactivePromoCodesBinding2 extends InactivePromoCodesBinding implements RefreshListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the refresh layout, 2 the recycler view and 3 the included
        // empty state.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"commons_empty_state"},
            new int[] {3},
            new int[] {com.bravabex.live.R.layout.commons_empty_state});
        sViewsWithIds = null;
    }
    // bits 0-2: observed fields, bit 3: view model, bit 4: full rebind
    private long mDirtyFlags = -1;
    // views
    private final FrameLayout mRoot;
    private final ListContainerBinding mEmptyStateBinding;
    private final SwipeRefreshLayout mRefreshLayout;
    private final RecyclerView mRecyclerView;
    // callbacks
    private final SwipeRefreshLayout.OnRefreshListener mRefreshListener;

    private boolean onHeaderChanged(ObservableField<InfoActionItem> t, int i) {
        switch (i) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Loading is local id 2 and uses bit 0x4, while promo codes are id 1 and use 0x2; the bit
     * follows the id, not the order of these methods.
     */
    private boolean onLoadingChanged(ObservableBoolean t, int i) {
        switch (i) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        }
        return false;
    }
    private boolean onPromoCodesChanged(ObservableField<List<DiffItem>> t, int i) {
        switch (i) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        }
        return false;
    }

    public InactivePromoCodesBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InactivePromoCodesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields; no views are passed to the superclass.
        super(bindingComponent, root, 3
            );
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mEmptyStateBinding = (ListContainerBinding) bindings[3];
        setContainedBinding(this.mEmptyStateBinding);
        this.mRefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.mRefreshLayout.setTag(null);
        this.mRecyclerView = (RecyclerView) bindings[2];
        this.mRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mRefreshListener = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside all three masks (0x19, 0x1a and 0x1c), so the pass after
                // invalidation binds every view.
                mDirtyFlags = 0x10L;
        }
        mEmptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mEmptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setViewModel((InactivePromoCodesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((ObservableField<InfoActionItem>) object, fieldId);
            case 1 :
                return onPromoCodesChanged((ObservableField<List<DiffItem>>) object, fieldId);
            case 2 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onRefresh(int sourceId) {
        InactivePromoCodesViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.reload();
        }
    }

    @Override
    public void setViewModel(InactivePromoCodesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is part of each field mask, so a new view model rereads all three fields and
            // moves their registrations.
            mDirtyFlags |= 0x8L;
        }
        super.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mEmptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InactivePromoCodesViewModel viewModel = mViewModel;
        // Starts as null so that, without a view model, updateRegistration receives null and the
        // loading field is left unregistered.
        ObservableBoolean viewModelLoading = null;
        InfoActionItem viewModelStateGet = null;
        List<DiffItem> viewModelPromoCodesStateGet;
        boolean viewModelLoadingGet;

        // 0x1f covers every bit. For example, a change to loading alone gives 0x4: only the 0x1c
        // group runs, reading the flag and calling setRefreshing, while the state and the list
        // keep their current views.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<InfoActionItem> viewModelState;
                if (viewModel != null) {
                    viewModelState = viewModel.getState();
                } else {
                    viewModelState = null;
                }
                updateRegistration(0, viewModelState);
                if (viewModelState != null) {
                    viewModelStateGet = viewModelState.get();
                } else {
                    viewModelStateGet = null;
                }
            } else {
                viewModelStateGet = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<List<DiffItem>> viewModelPromoCodesState;
                if (viewModel != null) {
                    viewModelPromoCodesState = viewModel.getPromoCodes();
                } else {
                    viewModelPromoCodesState = null;
                }
                updateRegistration(1, viewModelPromoCodesState);
                if (viewModelPromoCodesState != null) {
                    viewModelPromoCodesStateGet = viewModelPromoCodesState.get();
                } else {
                    viewModelPromoCodesStateGet = null;
                }
            } else {
                viewModelPromoCodesStateGet = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                // A missing loading field reads as false, so setRefreshing then receives false.
                updateRegistration(2, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                } else {
                    viewModelLoadingGet = false;
                }
            } else {
                viewModelLoadingGet = false;
            }
        } else {
            viewModelPromoCodesStateGet = null;
            viewModelLoadingGet = false;
        }

        if ((dirtyFlags & 0x19L) != 0) {
                this.mEmptyStateBinding.setItem(viewModelStateGet);
        }
        // The refresh listener is attached only on a full rebind. onRefresh reads mViewModel when
        // it is called, so a later view model needs no rewiring.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mRefreshLayout.setOnRefreshListener(this.mRefreshListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mRefreshLayout.setRefreshing(viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Only the item list is passed; when no view model is set, that list is null.
            RecyclerBindingAdapterKt.bindPagingItems(this.mRecyclerView, viewModelPromoCodesStateGet, null, null, null, null, null, null, null, null, null, null, null);
        }
        // Runs the included layout's pending work after setItem above.
        executeBindingsOn(mEmptyStateBinding);
    }
}
