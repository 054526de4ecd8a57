/*
 * Wraps an included view_user_address layout in a CardView and forwards a UserAdressViewModel to
 * the included binding. setModel stores the model, sets dirty bit 1 and requests a rebind.
 * executeBindings hands the model to the child when either bit is set and then always runs the
 * child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also
 * reach into the child, so the parent and the included layout stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bravabex.ui.account.address.UserAdressViewModel;

public class UserAddressCardBinding2 extends UserAddressBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits in the root view at index 0, and its binding lands in slot 1 of the
        // mapped array, which is the slot the constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"view_user_address"},
                new int[] {1},
                new int[] {com.bravabex.live.R.layout.view_user_address});
        sViewsWithIds = null;
    }

    private final CardView cardView;
    private final UserAddressBinding addressBinding;

    private long mDirtyFlags = -1L;

    public UserAddressCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, UserAddressCardBinding2.sIncludes, UserAddressCardBinding2.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final UserAdressViewModel viewModel = this.viewModel;
        long model = mDirtyFlags & 3L;
        if (model != 0L) {
            this.addressBinding.setUserAdressViewModel(viewModel);
        }
        // Runs outside the dirty check, so changes the child picked up on its own are still
        // flushed in this pass.
        ViewDataBinding.executeBindingsOn(this.addressBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The child is checked as well, so the parent reports pending work even when only the
        // included layout is dirty.
        if (addressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        addressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
            Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (11 == variableId) {
            this.setModel((UserAdressViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        addressBinding.setLifecycleOwner(lifecycleOwner);
    }

    public void setModel(UserAdressViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    private UserAddressCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.addressBinding = (UserAddressBinding) bindings[1];
        // Marks the child as contained, so the child's rebind requests go through this binding.
        this.setContainedBinding(this.addressBinding);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
