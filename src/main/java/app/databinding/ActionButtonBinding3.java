/*
 * Binds one button to an optional item so that a click on the button calls the item's click
 * method. The constructor maps the root into one slot, makes an ItemClickListener that calls back
 * into this object, and marks everything dirty. setActionHandler stores the item and requests a
 * rebind, and executeBindings then attaches the listener to the button. The item is read only when
 * a click arrives, so replacing it needs no change on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.address.ui.AddAddressItem;
import app.ui.listener.ItemClickListener;

public class ActionButtonBinding3 extends ButtonBinding2 implements ItemClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts STATIC_INCLUDES = null;

    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS = null;

    // one bit per variable, plus one for a full rebind
    private long dirtyFlags = -1;

    @NonNull
    private final View.OnClickListener clickListener;

    public ActionButtonBinding3(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 1, STATIC_INCLUDES, SPARSE_VIEW_IDS));
    }

    private ActionButtonBinding3(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (Button) bindings[0]);
        this.button.setTag(null);
        setRootTag(root);
        // Created once here and reused for the life of the binding; executeBindings attaches it to
        // the button on a full rebind.
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind bit and bit 0x1 marks a new item. Assigning here replaces
            // the starting value of -1.
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false so the caller knows it was
        // not taken.
        if (11 == variableId) {
            setActionHandler((AddAddressItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActionHandler(@Nullable AddAddressItem addAddressItem) {
        this.mItem = addAddressItem;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set while the views are being
        // updated are kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only a full rebind attaches the listener. A new item alone sets bit 0x1 and changes
        // nothing here, because onItemClick reads mItem at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View data0) {
        // Uses whatever item is set when the click happens; with no item set, the click does
        // nothing.
        AddAddressItem argActionHandler = this.mItem;
        if (argActionHandler != null) {
            argActionHandler.click();
        }
    }
}
