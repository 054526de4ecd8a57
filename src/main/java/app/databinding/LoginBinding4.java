/*
 * Binds a screen made of a toolbar and an included sign-in layout, and its single piece of data
 * work is passing a LoginViewModel down to the included binding. Invalidation, pending checks, the
 * lifecycle owner and each binding pass are all forwarded to that child, so callers drive only
 * this outer binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravabex.live.R;
import com.bravabex.ui.login.LoginViewModel;

public class LoginBinding4 extends LoginToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include fills slot 1 under the root at slot 0, and the toolbar takes slot 2, for
        // three slots in all.
        sIncludes.setIncludes(0, new String[] {"fragment_signin"}, new int[] {1}, new int[] {R.layout.fragment_signin});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final app.databinding.LoginBinding3 signInBinding;
    // pending-change bits, cleared by executeBindings
    private long mDirtyFlags = -1L;

    public LoginBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LoginBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.signInBinding = (app.databinding.LoginBinding3) bindings[1];
        setContainedBinding(this.signInBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit. Together with the view-model bit 0x1 it forms the 0x3
            // mask tested in executeBindings.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full refresh reaches the included views.
        signInBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work owed by the included child also counts as pending here.
        if (signInBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so anything it observes follows the same lifecycle.
        signInBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted, and other ids return false.
        if (11 == variableId) {
            setLoginViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable LoginViewModel LoginModel) {
        this.mLoginViewModel = LoginModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel mLoginViewModel = this.mLoginViewModel;


        if ((dirtyFlags & 0x3L) != 0) {

            // On either bit, the view model, which may be null, is handed to the child.
            this.signInBinding.setViewModel(mLoginViewModel);
        }
        // This runs outside the mask check, so the child's own pending changes are applied in this
        // same pass even when nothing here changed.
        executeBindingsOn(signInBinding);
    }
}
