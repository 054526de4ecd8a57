/*
 * Binds a single TextView root to a Kotlin Unit status value but never writes to the view.
 * setStatus only stores the value and neither sets a dirty flag nor requests a rebind.
 * executeBindings just clears the pending flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;

public class TextItemBinding extends ViewDataBinding {
    /**
     * Written by setStatus and read nowhere in this class.
     */
    private Unit mViewModel;

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final TextView textView;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = null;
    }

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The TextView is the root itself, which is why the mapping has a single slot.
        textView = (TextView) bindings[0];
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable 11 is cast to Unit, so a value of any other type makes the cast throw
        // ClassCastException. Other ids return false.
        if (11 == variableId) {
            setStatus((Unit) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStatus(Unit Status) {
        mViewModel = Status;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so clearing the flags is what lets hasPendingBindings
        // report false after this pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
