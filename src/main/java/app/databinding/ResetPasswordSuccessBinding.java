/*
 * Abstract view binding that holds a ResetPasswordSuccessViewModel in the protected viewModel
 * field; subclasses implement setViewModel, and no views or getter are declared here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.password.ResetPasswordSuccessViewModel;

public abstract class ResetPasswordSuccessBinding extends ViewDataBinding {
  
  protected ResetPasswordSuccessViewModel viewModel;
  
  protected ResetPasswordSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  
  public abstract void setViewModel(ResetPasswordSuccessViewModel viewModel);
}
