/*
 * Binds a subscription item to a button labeled with its name and a container filled with its rate
 * items, with the button toggling the container. Setting the item marks bit 0x1 and invalidateAll
 * marks bit 0x2; executeBindings refreshes the list and label on either bit and adds the toggle
 * only on the full-rebind bit. The item's values are plain getters, so changes inside it show only
 * after it is set again or everything is invalidated.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ListBindingAdapter;
import app.binding.ToggleBindings;
import app.onstreet.OnStreetSubscriptionItem;
import app.onstreet.OnStreetSubscriptionZoneRateItem;

import java.util.List;

public class TripListBinding extends ContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts STATIC_INCLUDES = null;

    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS = null;

    // one bit per variable, plus one for a full rebind
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout itemsContainer;
    @NonNull
    private final Button subscriptionButton;

    public TripListBinding(DataBindingComponent dataBindingComponent, View root) {
        // Three slots with no extra view ids.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, STATIC_INCLUDES, SPARSE_VIEW_IDS));
    }

    private TripListBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The list container passed to the base class is slot 2; the root-level container is slot
        // 0.
        super(dataBindingComponent, root, 0, (LinearLayout) bindings[2]);
        this.container.setTag(null);
        this.itemsContainer = (LinearLayout) bindings[0];
        this.itemsContainer.setTag(null);
        this.subscriptionButton = (Button) bindings[1];
        this.subscriptionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind bit and bit 0x1 marks a new item.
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
        // Only variable id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setTripViewModel((OnStreetSubscriptionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTripViewModel(@Nullable OnStreetSubscriptionItem tripViewModel) {
        this.mItem = tripViewModel;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        List<OnStreetSubscriptionZoneRateItem> rateItems = null;
        String name = null;

        synchronized (this) {
            // Copies and clears the flags under the lock, so bits set during binding are kept for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OnStreetSubscriptionItem mItem = this.mItem;

        // With no item, both values stay null and are still passed on below, clearing the list and
        // the label.
        if ((dirtyFlags & 0x3L) != 0 && mItem != null) {
            rateItems = mItem.getRateItems();
            name = mItem.getSubscriptionName();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ListBindingAdapter.setItems(this.container, rateItems, null);
            TextViewBindingAdapter.setText(this.subscriptionButton, name);
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full rebind, so the toggle links the button and container once and a
            // new item does not add it again.
            ToggleBindings.addToggleFeature(this.subscriptionButton, this.container, null, null, null);
        }
    }
}
