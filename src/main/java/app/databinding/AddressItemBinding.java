/*
 * Holds the views of an address list item: the included UserAddressBinding exposed as
 * addressLayout, and the SelectableAddressItem it shows. Because viewModel is protected, it is
 * written only by subclasses or code in this package.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.account.address.SelectableAddressItem;

public abstract class AddressItemBinding extends ViewDataBinding {
  @NonNull
  public final UserAddressBinding addressLayout;

  @Bindable
  protected SelectableAddressItem viewModel;

  protected AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserAddressBinding addressLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
  }
}
