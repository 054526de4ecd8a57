/*
 * Abstract binding base for an order details card, backed by an OrderDetailsViewModel. The card
 * holds a container with order id, date, total and status texts and a line separator. Unlike the
 * other bases here, the model field is named mViewModel. Subclasses implement setViewModel, and
 * the constructor assigns each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.order.OrderDetailsViewModel;
import com.bravabex.ui.view.LineSeparatorView;

public abstract class OrderDetailsBinding extends ViewDataBinding {
  public final CardView cardView;

  public final LinearLayout container;

  public final TextView orderIdText;

  public final TextView dateText;

  public final TextView totalText;

  public final TextView statusText;

  public final LineSeparatorView separator;

  protected OrderDetailsViewModel mViewModel;

  /**
   * The seven views arrive in the same order as the final fields and are stored unchanged.
   */
  protected OrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView,
      LinearLayout container, TextView orderIdText, TextView dateText, TextView totalText, TextView statusText,
      LineSeparatorView separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.container = container;
    this.orderIdText = orderIdText;
    this.dateText = dateText;
    this.totalText = totalText;
    this.statusText = statusText;
    this.separator = separator;
  }

  public abstract void setViewModel(OrderDetailsViewModel mViewModel);
}
