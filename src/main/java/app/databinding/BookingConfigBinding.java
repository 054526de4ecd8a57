/*
 * Defines the binding shape for a booking configuration layout. It has public final references to
 * an address selector, a vehicle spinner and two text views, plus a BookingConfigViewModel slot
 * that a subclass must accept through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.booking.config.BookingConfigViewModel;
import com.bravabex.ui.view.UserAddressSelector;
import com.bravabex.ui.view.UserVehiclesSpinner;

public abstract class BookingConfigBinding extends ViewDataBinding {

    // views
    public final UserAddressSelector addressSelector;
    public final TextView subtitleView;
    public final TextView titleView;
    public final UserVehiclesSpinner vehiclesSpinner;
    // variables
    protected BookingConfigViewModel mViewModel;

    /**
     * The views arrive in this parameter order, which is not the order the fields are declared in,
     * so subclasses must follow this signature.
     */
    protected BookingConfigBinding(Object bindingComponent, View root, int localFieldCount
        , UserAddressSelector addressSelector
        , TextView subtitleView
        , TextView titleView
        , UserVehiclesSpinner vehiclesSpinner
        ) {
        super(bindingComponent, root, localFieldCount);
        this.addressSelector = addressSelector;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.vehiclesSpinner = vehiclesSpinner;
    }

    public abstract void setViewModel(BookingConfigViewModel viewModel);

}
