/*
 * Declares a binding for a purchase success screen with a card, a done button and a message text.
 * The constructor stores the three views, and a concrete subclass implements setViewModel to
 * attach the success view model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.success.PurchaseSuccessViewModel;

public abstract class PurchaseSuccessBinding extends ViewDataBinding {
  public final CardView cardView;

  public final Button doneButton;

  public final TextView messageText;

  protected PurchaseSuccessViewModel viewModel;

  protected PurchaseSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView,
      Button doneButton, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.doneButton = doneButton;
    this.messageText = messageText;
  }

  public abstract void setViewModel(PurchaseSuccessViewModel viewModel);
}
