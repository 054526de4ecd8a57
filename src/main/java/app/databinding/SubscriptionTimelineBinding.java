/*
 * Binds a payment timeline section to a PriceSchedule. An included receipt layout shows the
 * schedule's first item, and a LinearLayout is filled with the list returned by buildItems(2). An
 * HrefButton's state follows hasMoreItems(2), and clicking the button opens the schedule's details
 * with the root view's context. The receipt is a child binding, so invalidation, pending checks,
 * the lifecycle owner and execution are forwarded to it.
 */
package app.databinding;

import app.ui.listener.ItemClickListener;
import app.binding.ListBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bravabex.ui.util.view.HrefButton;

import java.util.List;

import binding.ViewBindingAdapters;
import subscription2.PriceSchedule;
import subscription2.SubscriptionTimelineItem;

public class SubscriptionTimelineBinding extends ItemBinding3 implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the top container at 0, the items container at 1, the button at 2, and the
        // receipt layout included directly in the root at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
                0,
                new String[]{"view_subscription_payment_timeline_item"},
                new int[]{3},
                new int[]{com.bravabex.live.R.layout.view_subscription_payment_timeline_item});
        sViewsWithIds = null;
    }

    // views
    private final ReceiptBinding timelineItem;
    private final LinearLayout topContainer;
    private final LinearLayout itemsContainer;
    private final HrefButton hrefButton;
    // listeners
    private final View.OnClickListener clickListener;
    // variables
    private boolean wasEnabled;
    // status bit map fields
    private long dirtyFlags = -1;

    public SubscriptionTimelineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PriceSchedule item = this.item;
        List<SubscriptionTimelineItem> item6Items = null;
        SubscriptionTimelineItem item6Waiting = null;
        boolean enabled = false;

        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                // Both calls take the same argument, 2. With a null item, the list and the first
                // item stay null and enabled stays false.
                item6Items = item.buildItems(2);
                enabled = item.hasMoreItems(2);
                item6Waiting = item.getFirstItem();
            }
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {
            // The receipt receives the first item here, and its view updates are applied by
            // executeBindingsOn at the end of this method.
            this.timelineItem.setTimelineItem(item6Waiting);
            ListBindingAdapter.setItems(this.itemsContainer, item6Items, null);
            ViewBindingAdapters.bindViewState(this.hrefButton, this.wasEnabled, null, null, null, null, null, enabled, null, null, null, null, null);
        }
        if ((dirtyFlags & 2) != 0) {
            // The click listener is set only on a full invalidation, so setting a new schedule
            // keeps the same listener.
            this.hrefButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 3) != 0) {
            // Saved after binding, so bindViewState above received the value from the previous
            // pass.
            this.wasEnabled = enabled;
        }
        ViewDataBinding.executeBindingsOn(this.timelineItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also pending while the receipt has unapplied changes, even if this binding's own flags
        // are clear.
        if (timelineItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Invalidating the receipt as well makes a full rebind refresh it alongside this section.
        timelineItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setItem((PriceSchedule) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(PriceSchedule item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        timelineItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onItemClick(int callbackId, View ignored) {
        PriceSchedule item = this.item;
        if ((item != null) != false) {
            // Reads the field once, so a click with no schedule set does nothing. Otherwise the
            // root view's context is handed to openDetails.
            item.openDetails(getRoot().getContext());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private SubscriptionTimelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.timelineItem = (ReceiptBinding) bindings[3];
        setContainedBinding(this.timelineItem);
        this.topContainer = (LinearLayout) bindings[0];
        this.topContainer.setTag(null);
        this.itemsContainer = (LinearLayout) bindings[1];
        this.itemsContainer.setTag(null);
        this.hrefButton = (HrefButton) bindings[2];
        this.hrefButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }
}
