/*
 * Binds a FrameLayout root, which contains an included commons_empty_state layout, to a
 * DebtSuccessViewModel. It observes the view model's uiState field and passes the current item to
 * the included binding through setItem. There are three dirty bits: 0x1 uiState changed, 0x2 view
 * model replaced, 0x4 full invalidation. executeBindings takes and clears the bits, and any one of
 * them makes it re-read and re-register uiState.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bravabex.ui.debt.DebtSuccessViewModel;
import ui.commons.InfoActionItem;

public class DebtSuccessBinding2 extends DebtSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two binding slots: slot 0 is the root, and the included commons_empty_state layout's
        // binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(
            0,
            new String[]{"commons_empty_state"},
            new int[]{1},
            new int[]{com.bravabex.live.R.layout.commons_empty_state});
        // No views are found by view id, so this layout needs no id table.
        sViewsWithIds = null;
    }

    /**
     * The initial -1 is replaced with 0x4 by the constructor's invalidateAll. All access is
     * guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ListContainerBinding emptyStateBinding;

    public DebtSuccessBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DebtSuccessBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single local field id, slot 0, which holds the uiState observable.
        super(bindingComponent, root, 1
            );
        this.emptyStateBinding = (ListContainerBinding) bindings[1];
        setContainedBinding(this.emptyStateBinding);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Since 0x4 is inside the 0x7 mask, the next pass
            // re-reads uiState.
            mDirtyFlags = 0x4L;
        }
        emptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDebtChanged((ObservableField<InfoActionItem>) variable, fieldId);
        }
        return false;
    }

    /**
     * Only the whole-value change (fieldId 0) of the uiState field registered in slot 0 sets bit
     * 0x1.
     */
    private boolean onDebtChanged(ObservableField<InfoActionItem> dep, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DebtSuccessViewModel viewModel = this.viewModel;
        // 0x7 covers all three bits, so a new view model, a uiState change or a full invalidation
        // each push a fresh item.
        long uiStateFlags = dirtyFlags & 0x7L;
        InfoActionItem viewModelUiStateGet = null;
        if (uiStateFlags != 0) {
            ObservableField<InfoActionItem> viewModelUiState;
            if (viewModel != null) {
                viewModelUiState = viewModel.getUiState();
            } else {
                viewModelUiState = null;
            }


            // Registering null when there is no view model drops any earlier field's listener, so
            // a replaced view model's uiState stops triggering passes.
            updateRegistration(0, viewModelUiState);


            if (viewModelUiState != null) {
                viewModelUiStateGet = viewModelUiState.get();
            }
        }
        if (uiStateFlags != 0) {





            // viewModelUiStateGet stays null when either the view model or its field is missing,
            // so the included layout then receives null.
            this.emptyStateBinding.setItem(viewModelUiStateGet);
        }

        // Runs the included binding's own pending work so the new item is applied in this same
        // pass.
        executeBindingsOn(emptyStateBinding);

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 sets the view model; any other id returns false.
        if (11 == variableId) {
            setViewModel((DebtSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DebtSuccessViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // ORing in 0x2 keeps bits that are already pending. requestRebind then schedules the
            // pass that reads the new view model's uiState.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
}
