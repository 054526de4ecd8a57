/*
 * Declares a binding for an on-street purchase preparation screen. It holds two card spinners,
 * status and total texts, a card view, and four nested bindings for the card selector, fee info,
 * footer info and payment button, each with its own variables. A concrete subclass implements
 * setViewModel, and the constructor only assigns the references in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.onstreet.OnStreetPreparePurchaseViewModel;
import com.bravabex.ui.view.CMICardsSpinner;
import com.bravabex.ui.view.UserCardsSpinner;

public abstract class OnStreetPreparePurchaseBinding extends ViewDataBinding {
  public final CMICardsSpinner cmiCardsSpinner;

  public final OnStreetProposalSummaryBinding cardSelector;

  public final CardView cardView;

  public final PickableCarBinding feeInfo;

  /**
   * The footer is a ViewModelSimpleBinding, so its content is bound through that binding's own
   * setViewModel with a rate summary.
   */
  public final ViewModelSimpleBinding footerInfo;

  public final ContentBinding2 paymentButton;

  public final TextView statusText;

  public final TextView totalText;

  public final UserCardsSpinner userCardsSpinner;

  protected OnStreetPreparePurchaseViewModel viewModel;

  protected OnStreetPreparePurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserCardsSpinner userCardsSpinner, CMICardsSpinner cmiCardsSpinner, OnStreetProposalSummaryBinding cardSelector,
      TextView statusText, CardView cardView, TextView totalText, PickableCarBinding feeInfo,
      ViewModelSimpleBinding footerInfo, ContentBinding2 paymentButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userCardsSpinner = userCardsSpinner;
    this.cmiCardsSpinner = cmiCardsSpinner;
    this.cardSelector = cardSelector;
    this.statusText = statusText;
    this.cardView = cardView;
    this.totalText = totalText;
    this.feeInfo = feeInfo;
    this.footerInfo = footerInfo;
    this.paymentButton = paymentButton;
  }

  public abstract void setViewModel(OnStreetPreparePurchaseViewModel viewModel);
}
