/*
 * Base binding for a subscription configuration screen. It holds an app bar, a card, two
 * UserAddressSelector views, a UserVehiclesSpinner and the current
 * SubscriptionConfigureDetailsViewModel. The model is protected with no getter, and setViewModel
 * is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.AppBarLayout;
import com.bravabex.ui.subscription.SubscriptionConfigureDetailsViewModel;
import com.bravabex.ui.view.UserAddressSelector;
import com.bravabex.ui.view.UserVehiclesSpinner;

public abstract class SubscriptionConfigureBinding extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBar;
    public final CardView card;
    public final UserAddressSelector pickupAddressSelector;
    public final UserAddressSelector secondaryAddressSelector;
    public final UserVehiclesSpinner vehicleSpinner;
    protected SubscriptionConfigureDetailsViewModel viewModel;

    /**
     * The parameter order puts pickupAddressSelector first, before appBar and card, which differs
     * from the field order, so subclasses must pass the views in this order.
     */
    protected SubscriptionConfigureBinding(Object _bindingComponent, View _root, int _localFieldCount
            , UserAddressSelector pickupAddressSelector
            , AppBarLayout appBar
            , CardView card
            , UserAddressSelector secondaryAddressSelector
            , UserVehiclesSpinner vehicleSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pickupAddressSelector = pickupAddressSelector;
        this.appBar = appBar;
        this.card = card;
        this.secondaryAddressSelector = secondaryAddressSelector;
        this.vehicleSpinner = vehicleSpinner;
    }

    public abstract void setViewModel(SubscriptionConfigureDetailsViewModel viewModel);

}
