/*
 * Base binding for a session screen with two view stubs, one for immediate booking and one for a
 * parking session, each with its own view model. The two models have separate abstract setters, so
 * either can be set without the other.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.bravabex.ui.session.ParkingSessionViewModel;
import com.bravabex.ui.session.immediate.ImmediateBookingViewModel;

public abstract class SessionBookingBinding extends ViewDataBinding {
  /**
   * A ViewStubProxy wraps the stub so it can be reached both before and after it is inflated.
   */
  @NonNull
  public final ViewStubProxy immediateBookingStub;

  @NonNull
  public final ViewStubProxy parkingSessionStub;

  @Bindable
  protected ParkingSessionViewModel mParkingSessionViewModel;

  @Bindable
  protected ImmediateBookingViewModel mImmediateBookingViewModel;

  protected SessionBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy immediateBookingStub, ViewStubProxy parkingSessionStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.immediateBookingStub = immediateBookingStub;
    this.parkingSessionStub = parkingSessionStub;
  }

  public abstract void setParkingSessionViewModel(
      @Nullable ParkingSessionViewModel parkingSessionViewModel);

  public abstract void setImmediateBookingViewModel(
      @Nullable ImmediateBookingViewModel immediateBookingViewModel);
}
