/*
 * Abstract binding whose only view field is a nested ContentBinding2 for the zone summary, holding
 * an OnStreetSelectVehicleViewModel that a subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.onstreet.OnStreetSelectVehicleViewModel;

public abstract class SelectVehicleBinding extends ViewDataBinding {
    // views
    public final ContentBinding2 zoneSummary;
    // variables
    protected OnStreetSelectVehicleViewModel viewModel;

    /**
     * zoneSummary is the included zone summary layout, as given by the subclass.
     */
    protected SelectVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount, ContentBinding2 zoneSummary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.zoneSummary = zoneSummary;
    }

    public abstract void setViewModel(OnStreetSelectVehicleViewModel viewModel);

}
