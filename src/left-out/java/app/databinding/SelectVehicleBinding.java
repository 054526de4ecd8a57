package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.onstreet.OnStreetSelectVehicleViewModel;

/**
 * Base binding exposing a vehicle list and an OnStreetSelectVehicleViewModel variable.
 */
public abstract class SelectVehicleBinding extends ViewDataBinding {
    // views
    public final FooterView vehicleList;
    // variables
    protected OnStreetSelectVehicleViewModel viewModel;

    /**
     * vehicleList is typed as FooterView, as given by the subclass.
     */
    protected SelectVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount, FooterView vehicleList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vehicleList = vehicleList;
    }

    public abstract void setViewModel(OnStreetSelectVehicleViewModel viewModel);

}
