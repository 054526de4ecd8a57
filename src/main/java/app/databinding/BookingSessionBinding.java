/*
 * Abstract binding base for a session layout with an action button and a content layout. It stores
 * the two views given to its constructor and holds a parking session model and an immediate
 * booking model for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.session.ParkingSessionViewModel;
import com.bravabex.ui.session.immediate.ImmediateBookingViewModel;

public abstract class BookingSessionBinding extends ViewDataBinding {

  public final ImageButton actionButton;
  public final LinearLayout contentLayout;

  protected ParkingSessionViewModel parkingSessionModel;
  protected ImmediateBookingViewModel immediateBookingModel;

  protected BookingSessionBinding(Object bindingComponent, View root, int localFieldCount,
      ImageButton actionButton, LinearLayout contentLayout) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
  }
}
