/*
 * Abstract binding for the booking vehicle rights fragment layout. It holds an
 * InPurchaseVehicleRightAndAddressViewModel that subclasses store through setViewModel, and its
 * static inflate methods build an instance from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravabex.live.R;
import com.bravabex.ui.subscription.InPurchaseVehicleRightAndAddressViewModel;

public abstract class BookingVehicleRightsBinding extends ViewDataBinding {

    protected InPurchaseVehicleRightAndAddressViewModel mViewModel;

    protected BookingVehicleRightsBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    public static BookingVehicleRightsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The plain inflate uses the default binding component. inflateWithComponent then inflates
        // fragment_booking_vehicle_rights and casts the result, so that layout must produce a
        // binding of this type.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookingVehicleRightsBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (BookingVehicleRightsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_booking_vehicle_rights, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(InPurchaseVehicleRightAndAddressViewModel item);
}
