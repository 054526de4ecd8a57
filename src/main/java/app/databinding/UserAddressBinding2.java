/*
 * Abstract binding with no view fields of its own, only a protected UserAdressViewModel field with
 * no setter declared here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.account.address.UserAdressViewModel;

public abstract class UserAddressBinding2 extends ViewDataBinding {
  protected UserAdressViewModel viewModel;

  protected UserAddressBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
