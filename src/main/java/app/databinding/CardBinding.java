/*
 * Binds a CardView and the Button inside it to two values, an enabled flag and a click listener.
 * Each setter stores its value, sets its own dirty bit (listener 0x1, enabled 0x2) and requests a
 * rebind; invalidateAll sets 0x4. executeBindings copies and clears the flags under the lock, then
 * tests masks that pair each variable's bit with 0x4, so a full invalidation refreshes both views.
 * mOldEnabled keeps the last applied flag so bindViewState receives both old and new values.
 */
package app.databinding;

import android.view.View;

public class CardBinding extends ClickableBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final androidx.cardview.widget.CardView mCard;
    private final android.widget.Button mButton;

    // old value trackers
    private boolean mOldEnabled;

    // dirty flag
    private long mDirtyFlags = -1L;
    public CardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two view slots are mapped: the card at 0 and the button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[]bindings) {
        super(bindingComponent, root, 0
            );
        this.mCard = (androidx.cardview.widget.CardView) bindings[0];
        this.mCard.setTag(null);
        this.mButton = (android.widget.Button) bindings[1];
        this.mButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            // Id 12 carries the click listener and id 6 the enabled flag; any other id returns
            // false.
            if (12 == variableId) {
                setClickHandler((android.view.View.OnClickListener) variable);
            }
            else if (6 == variableId) {
                setEnabled((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        boolean enabled = mEnabled;

        // 0x6 means the enabled bit or a full invalidation. For example, after only
        // setClickHandler the flags are 0x1, so 0x1 & 0x6 is 0 and only the button listener below
        // is reapplied.
        if ((dirtyFlags & 0x6L) != 0) {
            binding.ViewBindingAdapters.bindViewState(this.mCard, this.mOldEnabled,
                    null, null, null, null, null,
                    enabled,
                    null, null, null, null, null
            );
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mButton.setOnClickListener(clickHandler);
        }
        // This is saved after the adapter call, so that call got the previous value as its old
        // one.
        if ((dirtyFlags & 0x6L) != 0) {
            mOldEnabled = enabled;
        }
    }
}
