/*
 * Abstract binding base for a login form, backed by a LoginViewModel. The form has email and
 * password inputs, a LoadingButton for logging in and two further MaterialButtons. Subclasses
 * implement setViewModel and use the protected field; the constructor forwards the local field
 * count and assigns each view once.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.bravabex.ui.login.LoginViewModel;
import com.bravabex.ui.util.view.LoadingButton;

public abstract class LoginBinding3 extends ViewDataBinding {
  public final TextInputEditText emailInput;

  public final TextInputEditText passwordInput;

  /**
   * A LoadingButton, the same type that DoStopSessionBindingImpl drives with setLoading.
   */
  public final LoadingButton loginButton;

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  protected LoginViewModel viewModel;

  protected LoginBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText emailInput, TextInputEditText passwordInput, LoadingButton loginButton,
      MaterialButton firstButton, MaterialButton secondButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.loginButton = loginButton;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  public abstract void setViewModel(LoginViewModel viewModel);
}
