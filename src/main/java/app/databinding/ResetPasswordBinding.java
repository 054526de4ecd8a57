/*
 * Abstract binding for the reset password form. It exposes a title, an error text, a submit button
 * and a nested password chips binding, and holds the form view model that a subclass sets.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.password.ResetPasswordFormViewModel;
import com.bravabex.ui.util.view.LoadingButton;

public abstract class ResetPasswordBinding extends ViewDataBinding {
  public final LoadingButton buttonSubmit;

  /**
   * This is a nested binding, and the chip views are reached through it.
   */
  public final PasswordChipsBinding layoutPassword;

  public final TextView textError;

  public final TextView textTitle;

  protected ResetPasswordFormViewModel mViewModel;

  protected ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PasswordChipsBinding layoutPassword, LoadingButton buttonSubmit, TextView textTitle,
      TextView textError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPassword = layoutPassword;
    this.buttonSubmit = buttonSubmit;
    this.textTitle = textTitle;
    this.textError = textError;
  }

  public abstract void setViewModel(ResetPasswordFormViewModel ViewModel);
}
