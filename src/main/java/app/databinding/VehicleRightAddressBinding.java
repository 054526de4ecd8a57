/*
 * Exposes a title label and two layouts, one for rights and one for addresses, used during a
 * purchase. It keeps the InPurchaseVehicleRightAndAddressViewModel they are bound to. setViewModel
 * is abstract and implemented by the concrete binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.subscription.InPurchaseVehicleRightAndAddressViewModel;

public abstract class VehicleRightAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LinearLayout addressLayout;

  @Bindable
  protected InPurchaseVehicleRightAndAddressViewModel mViewModel;

  /**
   * rightLayout and addressLayout are both LinearLayouts, so swapping their arguments would
   * compile and put each container in the other's field.
   */
  protected VehicleRightAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleLabel, LinearLayout rightLayout, LinearLayout addressLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLabel = titleLabel;
    this.rightLayout = rightLayout;
    this.addressLayout = addressLayout;
  }

  public abstract void setViewModel(@Nullable InPurchaseVehicleRightAndAddressViewModel viewModel);
}
