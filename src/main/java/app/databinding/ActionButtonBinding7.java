/*
 * Binds one button so that a tap is passed to the SelectableCardItem held in viewModel. The
 * constructor maps the single root view and creates a click forwarder with source id 1. It then
 * marks everything dirty, so the first executeBindings pass attaches that forwarder. Each tap goes
 * through onItemClick, which reads viewModel at that moment, so replacing the item never needs the
 * listener to be reattached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ItemClickListener;
import app.payment.addcard.SelectableCardItem;

public class ActionButtonBinding7 extends ButtonBinding5 implements ItemClickListener.Callback {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback224;
    /**
     * Bit 1 marks a new item and bit 2 marks a full refresh. The starting value of -1 sets every
     * bit, but the constructor's invalidateAll call replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = null;
    }

    public ActionButtonBinding7(DataBindingComponent bindingComponent, View root) {
        // The root is the only view bound, so the mapped array has one slot and slot 0 is the
        // button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActionButtonBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[0]);
        button.setTag(null);
        setRootTag(root);
        mCallback224 = new ItemClickListener(this, 1);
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
        // Only variable id 11 is applied. Any other id returns false so the caller knows the value
        // was not taken.
        if (11 == variableId) {
            setListener((SelectableCardItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(SelectableCardItem Listener) {
        // Only bit 1 is set, and executeBindings ignores bit 1; the click handler reads viewModel
        // at click time instead.
        viewModel = Listener;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets bit 2, so the listener is attached on the first pass and after
        // later full refreshes, never on a plain setListener call.
        if ((dirtyFlags & 2) != 0) {

            {
                this.button.setOnClickListener(mCallback224);
            }
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg0) {
        // The field is copied into a local so that the null check and the call use the same
        // reference. With no item set, a tap does nothing.
        SelectableCardItem listener = viewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (listener) != (null);
        if (viewModelJavaLangObjectNull) {

            ((listener)).performClick();
        }
    }
}
