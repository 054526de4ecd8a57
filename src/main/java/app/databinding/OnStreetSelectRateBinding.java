/*
 * Abstract binding for the on-street rate selection layout. It exposes two cards, a vehicle
 * spinner, a vehicle type filter spinner, a select button, texts and a container, plus a nested
 * header binding. It also holds the rate selection view model that a subclass sets.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.onstreet.OnStreetSelectRateViewModel;
import com.bravabex.ui.view.UserVehiclesSpinner;
import com.bravabex.ui.view.VehicleTypeFilterSpinner;

public abstract class OnStreetSelectRateBinding extends ViewDataBinding {
  public final Button buttonSelect;

  public final CardView cardView;

  public final CardView cardViewSecond;

  public final LinearLayout container;

  protected OnStreetSelectRateViewModel mViewModel;

  /**
   * This is a nested ParkingCardBinding, and the header's own views are reached through it rather
   * than through fields of this class.
   */
  public final ParkingCardBinding layoutHeader;

  public final TextView textTitle;

  public final TextView textView;

  public final UserVehiclesSpinner spinnerVehicles;

  public final VehicleTypeFilterSpinner spinnerVehicleTypes;

  /**
   * Views are assigned by name, so this parameter order, not the field order, is what callers must
   * follow.
   */
  protected OnStreetSelectRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView textView, Button buttonSelect,
      VehicleTypeFilterSpinner spinnerVehicleTypes, ParkingCardBinding layoutHeader,
      CardView cardView, TextView textTitle, UserVehiclesSpinner spinnerVehicles,
      CardView cardViewSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSelect = buttonSelect;
    this.cardView = cardView;
    this.cardViewSecond = cardViewSecond;
    this.container = container;
    this.layoutHeader = layoutHeader;
    this.spinnerVehicleTypes = spinnerVehicleTypes;
    this.spinnerVehicles = spinnerVehicles;
    this.textTitle = textTitle;
    this.textView = textView;
  }

  public abstract void setViewModel(OnStreetSelectRateViewModel ViewModel);
}
