package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.bravabex.live.R;
import com.bravabex.ui.password.ResetPasswordSuccessViewModel;
import ui.commons.InfoActionItem;

public class ResetPasswordSuccessBinding2 extends ResetPasswordSuccessBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{ "commons_empty_state" }, new int[]{ 1 }, new int[]{ R.layout.commons_empty_state });
        sViewsWithIds = null;
    }

    private final FrameLayout container;
    private final CommonsEmptyStateBinding emptyStateBinding;

    public ResetPasswordSuccessBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ResetPasswordSuccessBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.emptyStateBinding = (CommonsEmptyStateBinding) bindings[1];
        g0(this.emptyStateBinding);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        i0(root);
        // invalidate all
        U();
    }

    @Override
    public void U() {
        synchronized (this) {
                // Full invalidation sets 0x4, which falls inside the 0x7 mask in F, so the state
                // is reloaded on the next pass.
                mDirtyFlags = 0x4L;
        }
        this.emptyStateBinding.U();
        d0();
    }

    @Override
    public boolean S() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        if (this.emptyStateBinding.S()) return true;
        return false;
    }

    @Override
    public boolean j0(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((ResetPasswordSuccessViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void h0(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.h0(lifecycleOwner);
        this.emptyStateBinding.h0(lifecycleOwner);
    }

    @Override
    protected boolean Y(int localFieldId, Object object, int fieldId) {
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
        v(11);
        super.d0();
    }

    @Override
    protected void F() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InfoActionItem observableStateGet = null;
        ObservableField<InfoActionItem> observableState = null;
        ResetPasswordSuccessViewModel viewModel = this.viewModel;
        // Mask 0x7 covers a change of the state field (0x1), a new view model (0x2) and full
        // invalidation (0x4), so any of them reloads the state.
        if (((dirtyFlags & 0x7L) != 0)) {
            if (viewModel != null) {
                    observableState = viewModel.getUiState();
            }
            // Observing under local id 0 routes field changes to onChangeViewModelState; with no
            // view model, null is registered and any earlier listener is dropped.
            l0(0, observableState);
            if (observableState != null) {
                    observableStateGet = observableState.w();
            }
        }
        if (((dirtyFlags & 0x7L) != 0)) {
            // With no view model or an empty field the included empty-state layout receives a null
            // item.
            this.emptyStateBinding.setItem(observableStateGet);
        }
        // The included layout runs its own pending bindings after its item is set in this pass.
        ViewDataBinding.executeBindingsOn(this.emptyStateBinding);
    }

    // dirty flag
    private  long mDirtyFlags = -1;
}
