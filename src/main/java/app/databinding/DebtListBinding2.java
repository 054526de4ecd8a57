/*
 * Binds a debt list view model to a RecyclerView and an included empty-state layout. Two observed
 * fields, the ui state (local id 0, bit 0x1) and the debts (id 1, bit 0x2), set dirty bits when
 * they change. Bit 0x4 marks a new view model and 0x8 a full rebind. executeBindings takes and
 * clears the bits, then rebuilds only the groups whose masks match.
 */
package app.databinding;

import app.paging.RecyclerBindingAdapterKt;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravabex.ui.debt.listing.DebtListViewModel;

import ui.commons.InfoActionItem;
import app.debt.DebtItemViewModel;

import java.util.List;


public class DebtListBinding2 extends DebtListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"commons_empty_state_light"},
            new int[] {2},
            new int[] {com.bravabex.live.R.layout.commons_empty_state_light});
        sViewsWithIds = null;
    }
    // bits 0-1: observed fields, bit 2: view model, bit 3: full rebind
    private long mDirtyFlags = -1;
    // views
    private final ConstraintLayout mRoot;
    private final BaseLinearBinding emptyStateBinding;

    /**
     * Only field id 0 dirties the binding, and other ids return false; onDebtsChanged works the
     * same way with bit 0x2.
     */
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
    private boolean onDebtsChanged(ObservableField<List<DebtItemViewModel>> t, int i) {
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

    public DebtListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DebtListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields; slot 1 is the list view handed to the
        // superclass.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[1]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.emptyStateBinding = (BaseLinearBinding) bindings[2];
        setContainedBinding(this.emptyStateBinding);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone falls inside both masks (0xd and 0xe), so it rebinds everything.
                mDirtyFlags = 0x8L;
        }
        emptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; other ids return false.
        if (11 == variableId) {
            setViewModel((DebtListViewModel) variable);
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
                return onDebtsChanged((ObservableField<List<DebtItemViewModel>>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(DebtListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DebtListViewModel viewModel = mViewModel;
        InfoActionItem viewModelUiStateGet = null;
        LinearLayoutManager layoutManager;
        List<DebtItemViewModel> viewModelDebtsGet;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe covers the debts, the view model and a full rebind. The layout manager is
            // created in this same branch, so a change to the debts field alone also produces a
            // fresh layout manager that is passed on below.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<List<DebtItemViewModel>> viewModelDebts;
                if (viewModel != null) {
                    layoutManager = viewModel.createLayoutManager(getRoot().getContext());
                    viewModelDebts = viewModel.getDebts();
                } else {
                    layoutManager = null;
                    viewModelDebts = null;
                }
                updateRegistration(1, viewModelDebts);
                viewModelDebtsGet = viewModelDebts != null ? viewModelDebts.get() : null;
            } else {
                layoutManager = null;
                viewModelDebtsGet = null;
            }
            // 0xd covers the ui state, the view model and a full rebind. For example, dirtyFlags
            // 0x1 updates only the empty state, while 0x2 skips it.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<InfoActionItem> viewModelUiState;
                if (viewModel != null) {
                    viewModelUiState = viewModel.getUiState();
                } else {
                    viewModelUiState = null;
                }
                updateRegistration(0, viewModelUiState);
                if (viewModelUiState != null) {
                    viewModelUiStateGet = viewModelUiState.get();
                }
            }
        } else {
            viewModelDebtsGet = null;
            layoutManager = null;
        }

        // The view updates use the same masks as the reads above, so each view is set only when
        // its value was read in this pass.
        if ((dirtyFlags & 0xdL) != 0) {
                this.emptyStateBinding.setSettings(viewModelUiStateGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The list and its layout manager go into bindPagingItems together; without a view
            // model both are null.
            RecyclerBindingAdapterKt.bindPagingItems(this.listView, viewModelDebtsGet, null, null, null, null, null, null, layoutManager, null, null, null, null);
        }
        // Runs the included layout's pending work after its settings were set.
        executeBindingsOn(emptyStateBinding);
    }
}
