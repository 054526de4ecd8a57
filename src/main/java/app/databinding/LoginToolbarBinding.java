/*
 * Base binding for a toolbar layout tied to a LoginViewModel: it exposes the Toolbar view and
 * leaves storing and binding the model to subclasses through the abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.login.LoginViewModel;

public abstract class LoginToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected LoginViewModel mLoginViewModel;

  protected LoginToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);
}
