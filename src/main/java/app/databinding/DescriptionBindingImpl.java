/*
 * Binds a single TextView to a TextInfoItem. setItem stores the item in hostData and marks it
 * dirty, and executeBindings later resolves the item's text against the root view's context and
 * writes it into the view, passing null when there is no item. The dirty state lives in one long
 * guarded by this object's monitor: setters and invalidateAll set bits, and executeBindings copies
 * and clears them under the same lock, then does the view work outside it. Nothing is observed, so
 * onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.commons.TextInfoItem;

public class DescriptionBindingImpl extends BaseItemBinding2  {

    /**
     * Both are null because the layout has no includes and no views captured by id, so the one
     * bound view is found through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final TextView descriptionText;

    public DescriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a one-slot array whose index 0 holds the description TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because the item is not observed and nothing is registered for change
        // callbacks.
        super(bindingComponent, root, 0
            );
        this.descriptionText = (TextView) bindings[0];
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // bit 0: item changed, bit 1: full rebind
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setItem((TextInfoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(TextInfoItem Item) {
        this.hostData = Item;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextInfoItem item = hostData;
        java.lang.CharSequence itemResolveTextViewGetContextItem = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.resolveText(getRoot().getContext())
                    itemResolveTextViewGetContextItem = item.resolveText(getRoot().getContext());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, itemResolveTextViewGetContextItem);
        }
    }
}
