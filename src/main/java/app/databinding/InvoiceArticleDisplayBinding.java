/*
 * Declares a binding for an invoice article card that holds the card view and a nested binding for
 * the article details. A subclass implements setViewModel to bind the invoice article view model.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.support.invoices.InvoiceArticleDisplayViewModel;

public abstract class InvoiceArticleDisplayBinding extends ViewDataBinding {
  public final InvoiceArticleDisplayBinding3 articleInfo;

  public final CardView cardView;

  protected InvoiceArticleDisplayViewModel viewModel;

  protected InvoiceArticleDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView,
      InvoiceArticleDisplayBinding3 articleInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.articleInfo = articleInfo;
  }

  public abstract void setViewModel(InvoiceArticleDisplayViewModel viewModel);
}
