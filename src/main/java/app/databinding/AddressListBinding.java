/*
 * Abstract view binding that holds an AddressListViewModel for its layout; subclasses implement
 * setViewModel, while getViewModel just returns the mViewModel field, which stays null until
 * something assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.account.address.AddressListViewModel;

public abstract class AddressListBinding extends ViewDataBinding {
  
  protected AddressListViewModel mViewModel;
  
  protected AddressListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  
  public abstract void setViewModel(AddressListViewModel viewModel);

  
  public AddressListViewModel getViewModel() {
  
      return mViewModel;
  
  }
}
