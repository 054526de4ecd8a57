/*
 * Abstract view binding holding an EditAccountViewModel; subclasses implement setViewModel, and
 * getViewModel returns the protected viewModel field as is, which is null until it is assigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.account.EditAccountViewModel;

public abstract class EditAccountBinding extends ViewDataBinding {
  
  protected EditAccountViewModel viewModel;
  
  protected EditAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  
  public abstract void setViewModel(EditAccountViewModel viewModel);

  
  public EditAccountViewModel getViewModel() {
  
      return viewModel;
  
  }
}
