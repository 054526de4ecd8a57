/*
 * Binding for a layout made of one TextView, whose only variable is a kotlin Unit. The constructor
 * maps the view and marks the binding dirty, but executeBindings writes nothing and only clears
 * the flags, so the text view keeps what the layout gave it. setMessage stores the value without
 * setting a flag or requesting a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;

public class SingleTextBinding2 extends EmptyBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds =
            null;
    private final TextView messageView;
    private long dirtyFlags = -1L;

    public SingleTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    private SingleTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // The whole layout is this one TextView at slot 0, the only slot mapBindings is asked for.
        this.messageView = (TextView) bindings[0];
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setMessage((Unit) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only assigns the parent's mViewModel. No dirty bit is set, so this call does not change what
     * hasPendingBindings returns.
     */
    public void setMessage(Unit viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags here is what makes hasPendingBindings return false after the first
        // pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
