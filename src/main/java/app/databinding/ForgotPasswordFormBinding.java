/*
 * Exposes the forgot-password form's submit LoadingButton and its password input, and keeps the
 * ForgotPasswordFormViewModel they are bound to. setViewModel is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.bravabex.ui.password.ForgotPasswordFormViewModel;
import com.bravabex.ui.util.view.LoadingButton;

public abstract class ForgotPasswordFormBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton submitButton;

  @NonNull
  public final TextInputEditText passwordInput;

  @Bindable
  protected ForgotPasswordFormViewModel viewModel;

  /**
   * Both views must be passed in the order submit button then input. Their types differ, so a swap
   * would fail to compile rather than mis-bind.
   */
  protected ForgotPasswordFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton submitButton, TextInputEditText passwordInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.passwordInput = passwordInput;
  }

  public abstract void setViewModel(@Nullable ForgotPasswordFormViewModel viewModel);
}
