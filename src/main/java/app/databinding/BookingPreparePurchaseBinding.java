/*
 * Declares a binding for a purchase preparation screen that holds final references to two
 * switches, a card, a purchase button and five text views. It also holds the view model field that
 * a subclass fills through setViewModel. The constructor only stores the views it is given, so
 * which layout view lands in which field depends on the caller's argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.booking.purchase.BookingPreparePurchaseViewModel;

public abstract class BookingPreparePurchaseBinding extends ViewDataBinding {
  public final SwitchCompat autoRenewSwitch;

  public final SwitchCompat cardSwitch;

  public final CardView cardView;

  public final TextView descriptionText;

  public final TextView feeText;

  public final TextView priceText;

  public final Button purchaseButton;

  public final TextView titleText;

  public final TextView totalText;

  protected BookingPreparePurchaseViewModel viewModel;

  /**
   * The parameter order differs from the field declaration order, so arguments must follow the
   * parameter list.
   */
  protected BookingPreparePurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat autoRenewSwitch, SwitchCompat cardSwitch, CardView cardView, Button purchaseButton,
      TextView priceText, TextView titleText, TextView descriptionText, TextView feeText, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoRenewSwitch = autoRenewSwitch;
    this.cardSwitch = cardSwitch;
    this.cardView = cardView;
    this.purchaseButton = purchaseButton;
    this.priceText = priceText;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.feeText = feeText;
    this.totalText = totalText;
  }

  public abstract void setViewModel(BookingPreparePurchaseViewModel viewModel);
}
