/*
 * Binds a subscription card to a SubscriptionItem. Five text views receive the product name,
 * description, title resource, price and duration, and the last also gets an icon drawable. An
 * included toggle layout receives the item's status model and active flag. A click anywhere on the
 * card calls the item's select. The toggle is a child binding, so invalidation, pending checks,
 * the lifecycle owner and execution are forwarded to it.
 */
package app.databinding;

import app.ui.listener.ItemClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.TextViewBindings;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;

import subscription.ui.ToggleModel;
import subscription.ui.SubscriptionItem;

public class SubscriptionStatusBinding extends StatsBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: the card at 0, the inner layout at 1, the five text views at 2 to 6, and
        // the toggle layout included inside slot 1 at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"view_subscription_status"}, new int[]{7}, new int[]{com.bravabex.live.R.layout.view_subscription_status});
        sViewsWithIds = null;
    }

    // views
    private final MaterialCardView cardView;
    private final ConstraintLayout rootLayout;
    private final ToggleBinding statusView;
    // listeners
    private final View.OnClickListener clickListener;
    // status bit map fields
    private long dirtyFlags = -1;

    public SubscriptionStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubscriptionItem item = this.statsModel;
        CharSequence statusText = null;
        CharSequence paymentMethodText = null, period = null, action = null;
        ToggleModel status = null;
        boolean enabled = false;
        // With no item every value stays null, false or 0, and those defaults are still pushed
        // into the views and the toggle on the next pass.
        int paymentMethod = 0, statusLabel = 0;

        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                statusText = item.getDescription();
                enabled = item.isActive();
                paymentMethodText = item.getProductName();
                action = item.getDuration();
                status = item.getStatus();
                paymentMethod = item.getTitleRes();
                statusLabel = item.getIconRes();
                period = item.getPrice();
            }
        }
        // batch finished
        if ((dirtyFlags & 2) != 0) {
            // Attached only on a full invalidation (bit 2), so setItem alone never replaces the
            // card's listener.
            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 3) != 0) {
            this.statusView.setModel(status);
            // The toggle gets both the status model and the enabled flag before its own bindings
            // run at the end of this method.
            this.statusView.setEnabled(enabled);
            TextViewBindingAdapter.setText(this.valueOne, paymentMethodText);
            TextViewBindingAdapter.setText(this.valueTwo, statusText);
            TextViewBindings.setTextOrRes(this.valueThree, paymentMethod, null, null);
            TextViewBindingAdapter.setText(this.valueFour, period);
            TextViewBindingAdapter.setText(this.valueFive, action);
            // valueFive gets the duration text. The icon resource goes in the first drawable
            // argument, and the other three are passed null.
            TextViewBindings.setCompoundDrawables(this.valueFive, statusLabel, null, null, null);
        }
        // Executes the toggle's pending bindings in the same pass, so the values set on it above
        // are applied now.
        ViewDataBinding.executeBindingsOn(this.statusView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also pending while the toggle has unapplied changes, even when this binding's own flags
        // are clear.
        if (statusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // The child is invalidated too, so a full rebind refreshes the toggle as well as this
        // card.
        statusView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setItem((SubscriptionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(SubscriptionItem item) {
        this.statsModel = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same lifecycle owner is passed to the toggle, so both bindings use one owner.
        statusView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onItemClick(int callbackId, View ignored) {
        SubscriptionItem item = this.statsModel;
        // Read once into a local, so a click with no item set is ignored.
        if ((item != null) != false) {
            item.select();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private SubscriptionStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6]);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.statusView = (ToggleBinding) bindings[7];
        setContainedBinding(this.statusView);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.valueThree.setTag(null);
        this.valueFour.setTag(null);
        this.valueFive.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }
}
