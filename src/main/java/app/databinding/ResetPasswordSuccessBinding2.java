/*
 * Binds a ResetPasswordSuccessViewModel to a FrameLayout that holds one included empty-state
 * layout. The view model's getUiState() field is observed under local id 0. When that field, the
 * view model or a full invalidation changes, executeBindings reads the current InfoActionItem and
 * hands it to the included binding through setItem. The included binding is invalidated, checked
 * for pending work, executed and given the lifecycle owner together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.bravabex.live.R;
import com.bravabex.ui.password.ResetPasswordSuccessViewModel;
import ui.commons.InfoActionItem;

public class ResetPasswordSuccessBinding2 extends ResetPasswordSuccessBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The empty-state layout is included under slot 0, the FrameLayout, and lands in slot 1,
        // giving the 2 slots that mapBindings receives.
        sIncludes.setIncludes(0, new String[]{ "commons_empty_state" }, new int[]{ 1 }, new int[]{ R.layout.commons_empty_state });
        sViewsWithIds = null;
    }

    private final FrameLayout container;
    private final ListContainerBinding emptyStateBinding;

    public ResetPasswordSuccessBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ResetPasswordSuccessBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local observable id: the ui-state field, handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        this.emptyStateBinding = (ListContainerBinding) bindings[1];
        setContainedBinding(this.emptyStateBinding);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the full-refresh bit; together with 0x1 (state field) and 0x2 (view
                // model) it makes up mask 0x7.
                mDirtyFlags = 0x4L;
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
        // Only id 11 is accepted; other ids return false.
        if (11 == variableId) {
            setViewModel((ResetPasswordSuccessViewModel) variable);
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((ObservableField<InfoActionItem>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelState(ObservableField<InfoActionItem> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ResetPasswordSuccessViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so updates arriving mid-pass mark
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InfoActionItem observableStateGet = null;
        ObservableField<InfoActionItem> observableState = null;
        ResetPasswordSuccessViewModel viewModel = this.viewModel;
        // Any of the three bits re-reads the state. For example, a state change sets 0x1, and 0x1
        // & 0x7 is nonzero, so the field is re-registered and its new item passed on. With no view
        // model, null is registered and setItem receives null.
        if (((dirtyFlags & 0x7L) != 0)) {
            if (viewModel != null) {
                    observableState = viewModel.getUiState();
            }
            updateRegistration(0, observableState);
            if (observableState != null) {
                    observableStateGet = observableState.get();
            }
        }
        if (((dirtyFlags & 0x7L) != 0)) {
            this.emptyStateBinding.setItem(observableStateGet);
        }
        // The child executes after receiving the item, so it binds the new state in this same
        // pass.
        executeBindingsOn(this.emptyStateBinding);
    }

    // dirty flag
    private  long mDirtyFlags = -1;
}
