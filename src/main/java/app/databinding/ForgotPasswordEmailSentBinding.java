/*
 * Abstract binding base for a card showing an email text, holding a
 * ForgotPasswordEmailSentViewModel for subclasses; the constructor forwards the local field count
 * and stores both views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.password.ForgotPasswordEmailSentViewModel;

public abstract class ForgotPasswordEmailSentBinding extends ViewDataBinding {
  public final CardView cardView;

  public final TextView emailText;

  protected ForgotPasswordEmailSentViewModel viewModel;

  protected ForgotPasswordEmailSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView emailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.emailText = emailText;
  }

  /**
   * Concrete subclasses provide the body and can use the protected viewModel field.
   */
  public abstract void setViewModel(ForgotPasswordEmailSentViewModel viewModel);
}
