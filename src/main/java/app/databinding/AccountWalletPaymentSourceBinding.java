/*
 * Declares a binding for a layout with cancel and confirm loading buttons that is driven by a
 * wallet payment source view model. A concrete subclass implements setViewModel, while the base
 * class never assigns the protected model field itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.account.wallet.AccountWalletPaymentSourceViewModel;
import com.bravabex.ui.util.view.LoadingButton;

public abstract class AccountWalletPaymentSourceBinding extends ViewDataBinding {
  public final LoadingButton cancelButton;

  public final LoadingButton confirmButton;

  protected AccountWalletPaymentSourceViewModel viewModel;

  protected AccountWalletPaymentSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton cancelButton, LoadingButton confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  public abstract void setViewModel(AccountWalletPaymentSourceViewModel viewModel);


  /**
   * Returns whatever a subclass stored in the protected field, or null if nothing has been stored
   * yet.
   */
  public AccountWalletPaymentSourceViewModel getViewModel() {

      return viewModel;

  }
}
