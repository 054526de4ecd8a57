/*
 * Connects one AppCompatButton to a SelectableCardItem so that tapping the button calls the item's
 * performClick. setHandler stores the item, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings drains the flags under the lock and attaches the
 * single ItemClickListener only when 0x2 is set. The click path ends in onItemClick, which reads
 * the handler field at click time, so swapping handlers needs no new listener.
 */
package app.databinding;

import android.view.View;

public class ButtonBinding4 extends ButtonBinding3 implements app.ui.listener.ItemClickListener.Callback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // listeners
    private final android.view.View.OnClickListener mCallback1;

    // dirty flag
    private long mDirtyFlags = -1L;
    public ButtonBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One view slot is mapped from the root, and the button in slot 0 goes to the superclass
        // as its button field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ButtonBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[]bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[0]
            );
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.listener.ItemClickListener(this, 1);
        // Queues the first bind, and that 0x2 pass is the only one that attaches mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 11 is the only one accepted; any other id returns false and leaves the state
        // alone.
        if (11 == variableId) {
            setHandler((app.payment.addcard.SelectableCardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(app.payment.addcard.SelectableCardItem Handler) {
        this.mViewModel = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        boolean handlerJavaLangObjectNull = false;
        app.payment.addcard.SelectableCardItem handler = mViewModel;

        // With no handler set, the click is dropped; a setHandler pass (flags 0x1) changes no view
        // because the handler is only read here.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.performClick();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback1);
        }
    }
}
