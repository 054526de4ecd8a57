/*
 * Binds a single button to a SelectableCardItem so that a tap on the button calls the item's
 * performClick. setAction stores the item and marks it dirty. executeBindings, which the data
 * binding framework runs later, only attaches the click listener, and only on a full rebind,
 * because the button shows no item data. The listener sends clicks back through onItemClick, which
 * reads whatever item is current at tap time, so swapping items never needs a new listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payment.addcard.SelectableCardItem;
import app.ui.listener.ItemClickListener;

public class ActionButtonBinding5 extends SingleActionBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = null;
    }
    /**
     * Created once in the constructor with callback id 1 and reused on every rebind; it forwards
     * each click to onItemClick.
     */
    private final View.OnClickListener clickListener;

    // bit 0: action, bit 1: full rebind
    private long dirtyFlags = -1L;
    public ActionButtonBinding5(DataBindingComponent bindingComponent, View root) {
        // One slot: the button is the root of the layout and sits at index 0. viewIds is null, so
        // it is found only by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }
    private ActionButtonBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[0]
            );
        this.actionButton.setTag(null);
        setRootTag(root);
        clickListener = new ItemClickListener(this, 1);
        // Replaces the initial -1 with only the full-rebind bit, so the first executeBindings
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do; the flags drop to zero only
            // when executeBindings takes its snapshot.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is handled. Any other id returns false so the caller knows it was
        // not applied, and an object of the wrong type for id 11 fails the cast with
        // ClassCastException.
        if (11 == variableId) {
            setAction((SelectableCardItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAction(SelectableCardItem action) {
        this.viewModel = action;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding sets
            // fresh bits and schedules another pass, instead of being wiped out here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Read at tap time so the item set most recently receives the click; a null item makes the
        // tap do nothing.
        SelectableCardItem action = this.viewModel;
        boolean actionJavaLangObjectNull = false;

        actionJavaLangObjectNull = (action) != (null);
        if (actionJavaLangObjectNull) {

            action.performClick();
        }
    }

}
