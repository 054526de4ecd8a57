/*
 * Binds an InPurchaseVehicleRightAndAddressViewModel to a screen with an app bar and a
 * LinearLayout holding two included layouts. One is a fee summary bound through CardBinding2, the
 * other a vehicle-right and address view bound through VehicleRightAddressBinding. A new view
 * model (bit 0x1) or a full invalidation (bit 0x2) makes executeBindings give the summary the view
 * model's fee breakdown and the address view the whole view model. Invalidation, pending-binding
 * checks and the lifecycle owner are forwarded to both children, and each pass ends by executing
 * both children's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.bravabex.live.R;
import com.bravabex.ui.subscription.InPurchaseVehicleRightAndAddressViewModel;
import subscription2.SubscriptionQuoteViewModel;

public class SubscriptionQuoteBinding extends SubscriptionRightsBinding {

    private static final ViewDataBinding.IncludedLayouts SUBSCRIPTION_INCLUDES;

    private static final SparseIntArray SUBSCRIPTION_VIEW_IDS;

    private final CoordinatorLayout mboundView0;

    private final LinearLayout mboundView1;

    private final CardBinding2 mboundView2;

    private final VehicleRightAddressBinding mboundView3;

    private long mDirtyFlags = -1L;

    public SubscriptionQuoteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, LinearLayout 1, the two included bindings 2 and 3, and the app bar,
        // found by id, at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, SUBSCRIPTION_INCLUDES, SUBSCRIPTION_VIEW_IDS));
    }

    private SubscriptionQuoteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout)bindings[4]);
        this.mboundView0 = (CoordinatorLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CardBinding2)bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (VehicleRightAddressBinding)bindings[3];
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Both children are invalidated with this binding, so a full pass refreshes them even when
        // the objects handed down are the same.
        this.mboundView2.invalidateAll();
        this.mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or either child still has work queued.
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        if (this.mboundView2.hasPendingBindings())
            return true;
        if (this.mboundView3.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((InPurchaseVehicleRightAndAddressViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InPurchaseVehicleRightAndAddressViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        InPurchaseVehicleRightAndAddressViewModel viewModel = this.viewModel;
        SubscriptionQuoteViewModel item = null;
        // With a null view model the item stays null, so the summary is bound to null rather than
        // keeping its previous breakdown.
        if ((dirtyFlags & 0x3L) != 0L && viewModel != null)
            item = viewModel.getFeeBreakdown();
        if ((dirtyFlags & 0x3L) != 0L) {
            this.mboundView2.setItem(item);
            this.mboundView3.setViewModel(viewModel);
        }
        // Executed unconditionally, summary first and then address, so each child's own dirty
        // state is flushed on every pass of this binding.
        ViewDataBinding.executeBindingsOn(this.mboundView2);
        ViewDataBinding.executeBindingsOn(this.mboundView3);
    }

    static {
        SUBSCRIPTION_INCLUDES = new IncludedLayouts(5);
        // The two includes sit inside the LinearLayout at index 1 and receive slots 2 and 3 in the
        // order listed.
        SUBSCRIPTION_INCLUDES.setIncludes(1, new String[] { "view_subscription_quote_summary_foldable", "view_right_vehicle_and_address" }, new int[] { 2, 3 }, new int[] { R.layout.view_subscription_quote_summary_foldable, R.layout.view_right_vehicle_and_address });
        SUBSCRIPTION_VIEW_IDS = new SparseIntArray();
        SUBSCRIPTION_VIEW_IDS.put(R.id.app_bar_layout, 4);
    }
}
