/*
 * Abstract binding base for a layout that nests an address sub-binding; it exposes that nested
 * binding and leaves applying the address proposal model to subclasses through setAddressModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.account.address.AddressProposalItem;

public abstract class AddressBinding extends ViewDataBinding {

  public final UserAddressBinding addressView;

  protected AddressProposalItem addressModel;

  protected AddressBinding(Object bindingComponent, View root, int localFieldCount,
      UserAddressBinding addressView) {
    super(bindingComponent, root, localFieldCount);
    this.addressView = addressView;
  }

  public abstract void setAddressModel(AddressProposalItem value);
}
