/*
 * Binds a SuggestionRowItem to an icon, a title and a subtitle, and forwards a click on the row to
 * the item. setItem marks bit 0x1 and requests a rebind. executeBindings then reads and clears the
 * flags, fills the three views and, on a full refresh (0x2), attaches the row listener, which
 * reports source id 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.listener.ItemClickListener;
import places.SuggestionRowItem;

/**
 * Binding of suggestion_item: a place suggestion row with its icon, name and address; a click
 * selects it.
 */
public class ProductSummaryBinding extends ProfileHeaderBinding2 implements ItemClickListener.Callback {

    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;
    /**
     * Dirty bits: 0x1 means the item changed and 0x2 means a full refresh; invalidateAll in the
     * constructor replaces the all-ones start value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProductSummaryBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProductSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views by index: 2 as the title, 1 as the icon and 3 as the
        // subtitle.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setItem((SuggestionRowItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable SuggestionRowItem item) {
        this.mItem = item;
        synchronized (this) {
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copied and zeroed under the lock, so a change made during binding keeps its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        SuggestionRowItem item = this.mItem;
        int itemIconRes = 0;
        String itemDisplayText = null;
        String itemText = null;
        // Both an item change and a full refresh rebind the views; a null item leaves icon 0 and
        // null texts, so setImageResource(0) clears the icon.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            itemIconRes = item.getIconRes();
            // The title text needs a Context, which is taken from the root view.
            itemDisplayText = item.getDisplayText(getRoot().getContext());
            itemText = item.getText();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon.setImageResource(itemIconRes);
            TextViewBindingAdapter.setText(this.title, itemDisplayText);
            TextViewBindingAdapter.setText(this.subtitle, itemText);
            // Recent searches and search terms have no address line.
            this.subtitle.setVisibility(itemText == null || itemText.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // The row listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // A click while no item is bound is ignored.
        SuggestionRowItem item = this.mItem;
        if (item == null) {
            return;
        }
        if (sourceId == 1) {
            item.select();
        }
    }
}
