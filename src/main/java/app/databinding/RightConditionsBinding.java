/*
 * Wraps an included conditions layout inside a NestedScrollView and forwards a RightConditionsItem
 * to the included binding. The outer binding has no bound views of its own; its pendingFlags only
 * decide when the item is passed down, and the child binding does the view work. Invalidation,
 * pending checks and the lifecycle owner are all forwarded to the child so the pair behaves as one
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.right.ui.RightConditionsItem;

public class RightConditionsBinding extends BaseRightConditionsBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray SPARSE_INTS;

    // Dirty bits: 1 = model changed, 2 = full rebind
    private long pendingFlags;


    private final NestedScrollView scrollContainer;

    private final ItemBinding4 rightConditions;


    static {
        // Layout index 0, the scroll container, includes view_right_conditions, whose binding is
        // placed at index 1 of the mapped array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        INCLUDES.setIncludes(0, new String[]{"view_right_conditions"}, new int[]{1}, new int[]{com.bravabex.live.R.layout.view_right_conditions});
        SPARSE_INTS = null;
    }

    public RightConditionsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, INCLUDES, SPARSE_INTS));
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        RightConditionsItem viewModel = this.viewModel;
        if ((flags & 3) != 0) {
            // A null model is forwarded as null.
            this.rightConditions.setItemModel(viewModel);
        }
        // Runs on every pass, even with no own flags set, so pending work in the child is flushed
        // whenever this binding executes.
        ViewDataBinding.executeBindingsOn(this.rightConditions);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; the child's own flags count as pending work for this binding
        // too.
        if (this.rightConditions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2L;
        }
        this.rightConditions.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;

        if (11 == variableId) {
            setViewModel((RightConditionsItem) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout uses the same owner for LiveData observation.
        this.rightConditions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(RightConditionsItem model) {
        this.viewModel = model;
        synchronized (this) {
            this.pendingFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    private RightConditionsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.pendingFlags = -1;
        // Assigned before invalidateAll below, which calls invalidateAll on this child.
        this.rightConditions = (ItemBinding4) bindings[1];
        setContainedBinding(rightConditions);
        this.scrollContainer = (NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }



}
