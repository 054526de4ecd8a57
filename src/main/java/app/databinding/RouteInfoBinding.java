/*
 * Binds a SubscriptionApplicationHoursItem to a layout holding two text views, the days line and
 * the hours line. setItem marks bit 0x1 and invalidateAll sets 0x2, and each requests a rebind.
 * executeBindings swaps the bits out under the lock. When either bit is present, it asks the item
 * for both strings using the root view's Context and writes them. Whether the hours line shows
 * depends only on whether its string is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import subscription2.SubscriptionApplicationHoursItem;

/**
 * Binding of view_product_application_hours_item: the days a subscription product applies and its
 * hours (no hours line when it is always open).
 */
public class RouteInfoBinding extends CardBinding3 {

    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    /**
     * All ones only until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RouteInfoBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Three views: the root LinearLayout at index 0, then the days text view and the hours
        // text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RouteInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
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
        // Only variable id 11 is taken. Any other id returns false and leaves the item unchanged.
        if (11 == variableId) {
            setItem((SubscriptionApplicationHoursItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable SubscriptionApplicationHoursItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // Goes through the superclass's requestRebind, so the text is written on the next
        // executeBindings and not here.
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
            mDirtyFlags = 0;
        }
        SubscriptionApplicationHoursItem item = this.mItem;
        String itemDaysText = null;
        String itemHoursText = null;
        // A null item leaves both strings null. The days text is then cleared and, by the
        // visibility rule below, the hours line is hidden too.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            itemDaysText = item.getDaysText(getRoot().getContext());
            itemHoursText = item.getApplicationHoursText(getRoot().getContext());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemDaysText);
            TextViewBindingAdapter.setText(this.mboundView2, itemHoursText);
            // Only a null hours string hides the line. Any non-null string, whatever its content,
            // keeps it VISIBLE.
            this.mboundView2.setVisibility(itemHoursText == null ? View.GONE : View.VISIBLE);
        }
    }
}
