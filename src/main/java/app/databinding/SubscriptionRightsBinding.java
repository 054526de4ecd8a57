/*
 * Abstract binding for the fragment_subscription_vehicle_rights layout, exposing its AppBarLayout
 * and holding an InPurchaseVehicleRightAndAddressViewModel set by subclasses; the static inflate
 * methods create it from a LayoutInflater.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.bravabex.live.R;
import com.bravabex.ui.subscription.InPurchaseVehicleRightAndAddressViewModel;

public abstract class SubscriptionRightsBinding extends ViewDataBinding {
    // views
    public final AppBarLayout appBar;
    // variables
    protected InPurchaseVehicleRightAndAddressViewModel viewModel;

    protected SubscriptionRightsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
    }

    /**
     * Delegates with the default DataBindingComponent; attachToRoot decides whether the inflated
     * view is added to root.
     */
    public static SubscriptionRightsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscriptionRightsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout through the data binding library and returns its
        // binding, typed as this class.
        return inflateInternal(inflater, R.layout.fragment_subscription_vehicle_rights, root, attachToRoot, component);
    }

    public abstract void setViewModel(InPurchaseVehicleRightAndAddressViewModel viewModel);

}
