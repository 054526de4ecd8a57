/*
 * Declares a binding for a debt summary layout with a card, a user-card spinner, a container, a
 * nested debt item binding, and amount and title texts. Storing the view model is left to the
 * subclass's setViewModel implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.debt.DebtResumeViewModel;
import com.bravabex.ui.view.UserCardsSpinner;

public abstract class DebtResumeBinding extends ViewDataBinding {
  public final CardView cardView;

  public final UserCardsSpinner cardSpinner;

  public final LinearLayout container;

  /**
   * The debt item is a binding object for an included layout rather than a view, so its own
   * variables are set through it.
   */
  public final DebtItemBinding debtItem;

  public final TextView amountText;

  public final TextView titleText;

  protected DebtResumeViewModel viewModel;

  protected DebtResumeBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView,
      UserCardsSpinner cardSpinner, LinearLayout container, DebtItemBinding debtItem, TextView amountText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cardSpinner = cardSpinner;
    this.container = container;
    this.debtItem = debtItem;
    this.amountText = amountText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(DebtResumeViewModel viewModel);
}
