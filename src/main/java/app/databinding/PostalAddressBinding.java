/*
 * Abstract binding that exposes one TableLayout and holds four separate variables: a
 * UserPostalAddress, a CarParkItem, a QuoteDisplayModel and a VehicleNameFormatter. Each variable
 * has its own abstract setter, and a subclass implements these setters and decides how each
 * variable fills the table.
 */
package app.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.car2.VehicleNameFormatter;
import app.ui.inject.QuoteDisplayModel;
import com.bravabex.domain.user.model.UserPostalAddress;
import ui.carpark.CarParkItem;

public abstract class PostalAddressBinding extends ViewDataBinding {

    protected CarParkItem addressInfo;
    protected QuoteDisplayModel contactInfo;
    protected UserPostalAddress postalAddress;
    protected VehicleNameFormatter paymentInfo;
    @NonNull
    public final TableLayout table;

    protected PostalAddressBinding(Object _tl, View _root, int _localFieldCount
        , TableLayout table
        ) {
        super(_tl, _root, _localFieldCount);
        this.table = table;
    }
    public abstract void setPostalAddress(@Nullable UserPostalAddress PostalAddress);
    public abstract void setAddressInfo(@Nullable CarParkItem AddressInfo);
    public abstract void setContactInfo(@Nullable QuoteDisplayModel ContactInfo);
    public abstract void setPaymentInfo(@Nullable VehicleNameFormatter PaymentInfo);
}
