/*
 * Binds a CardView with two text views to a RequestedAttachmentItem. The item's name fills the
 * title, its type fills the subtitle, and the subtitle's view state follows whether a type is
 * present. The last state given is kept in wasHighlighted and passed back as the previous value on
 * the next pass. There is no click handling and no child binding.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.right.ui.RequestedAttachmentItem;
import binding.ViewBindingAdapters;

public class TextCardBinding extends FooterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CardView cardView;
    private final TextView titleView;
    private final TextView subtitleView;
    // variables
    private boolean wasHighlighted;
    // status bit map fields
    private long dirtyFlags = -1;

    public TextCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RequestedAttachmentItem content = this.content;
        boolean highlight = false;
        String title = null, subtitle = null;

        if ((dirtyFlags & 3) != 0) {
            if (content != null) {
                title = content.getName();
                subtitle = content.getType();
            }
            if (subtitle != null) {
                // highlight ends true exactly when the item has a non-null type. A null item or a
                // null type leaves it false.
                highlight = subtitle != null;
            }
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            // Example: an item with name "a" and a null type sets the title to "a", clears the
            // subtitle text and gives false for the subtitle's state.
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            ViewBindingAdapters.bindViewState(this.subtitleView, this.wasHighlighted, null, null, null, null, null, highlight, null, null, null, null, null);
        }
        if ((dirtyFlags & 3) != 0) {
            // Updated only after the views are bound, so the call above received the old flag.
            this.wasHighlighted = highlight;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setItem((RequestedAttachmentItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(RequestedAttachmentItem item) {
        this.content = item;
        synchronized (this) {
            // The item field is written before bit 1 is raised under the lock, so a pass that sees
            // the bit also reads the new item.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private TextCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The three slots from mapBindings are the card, the title and the subtitle, in that
        // order.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }
}
