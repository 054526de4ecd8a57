/*
 * Exposes the parking-session action row: three CompositeButtons and one LoadingButton, bound to a
 * ParkingSessionViewModel. setViewModel is left abstract for the concrete binding to fill in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.session.ParkingSessionViewModel;
import com.bravabex.ui.util.view.LoadingButton;
import com.bravabex.ui.view.CompositeButton;

public abstract class ParkingSessionActionsBinding extends ViewDataBinding {
  @NonNull
  public final CompositeButton firstButton;

  @NonNull
  public final LoadingButton loadingButton;

  @NonNull
  public final CompositeButton secondButton;

  @NonNull
  public final CompositeButton thirdButton;

  @Bindable
  protected ParkingSessionViewModel mViewModel;

  /**
   * Order matters. The three CompositeButton arguments share a type, so swapping firstButton and
   * thirdButton would compile and bind them to each other's fields.
   */
  protected ParkingSessionActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompositeButton firstButton, LoadingButton loadingButton, CompositeButton secondButton,
      CompositeButton thirdButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.loadingButton = loadingButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  public abstract void setViewModel(@Nullable ParkingSessionViewModel viewModel);
}
