/*
 * Abstract binding base for a payment source row with name and number texts and a brand icon,
 * backed by a UserPaymentSourceViewModel. Subclasses implement setViewModel, and getViewModel
 * reads the same protected field back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.account.payment.UserPaymentSourceViewModel;

public abstract class UserPaymentSourceBinding extends ViewDataBinding {
  public final TextView nameText;

  public final TextView numberText;

  public final ImageView brandIcon;

  protected UserPaymentSourceViewModel viewModel;

  protected UserPaymentSourceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText,
      TextView numberText, ImageView brandIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.numberText = numberText;
    this.brandIcon = brandIcon;
  }

  public abstract void setViewModel(UserPaymentSourceViewModel viewModel);

  /**
   * Returns the stored model, which is null until a subclass stores one.
   */
  public UserPaymentSourceViewModel getViewModel() {
      return viewModel;
  }
}
