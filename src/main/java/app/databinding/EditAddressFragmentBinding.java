/*
 * Abstract binding for the edit address fragment layout. It exposes the input layouts, country
 * picker, switches, buttons, button flow, separator and title as public final views, and holds the
 * EditUserAddressViewModel that a subclass binds through setViewModel. The static inflate methods
 * build it from the edit_address_fragment layout resource, using either the default binding
 * component or one supplied by the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.bravabex.ui.account.address.EditUserAddressViewModel;
import com.bravabex.ui.util.view.LoadingButton;
import com.bravabex.ui.view.LineSeparatorView;

public abstract class EditAddressFragmentBinding extends ViewDataBinding {
  public final LoadingButton buttonCancel;

  public final LoadingButton buttonSave;

  public final Flow flowButtons;

  public final TextInputLayout layoutAddress;

  public final TextInputLayout layoutCity;

  public final TextInputLayout layoutCompany;

  public final TextInputLayout layoutEmail;

  public final TextInputLayout layoutFirstName;

  public final TextInputLayout layoutLastName;

  public final TextInputLayout layoutNotes;

  public final TextInputLayout layoutPhone;

  public final TextInputLayout layoutPostcode;

  public final TextInputLayout layoutState;

  public final CountryCodePicker pickerCountry;

  public final LineSeparatorView separator;

  public final SwitchMaterial switchBilling;

  public final SwitchMaterial switchDefault;

  public final TextView textTitle;

  protected EditUserAddressViewModel mViewModel;

  /**
   * Parameters follow a different order from the fields and are assigned by name, so callers must
   * pass the views in this parameter order or they end up in the wrong fields.
   */
  protected EditAddressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout layoutFirstName, TextInputLayout layoutLastName,
      LoadingButton buttonSave, TextInputLayout layoutPhone, TextInputLayout layoutEmail,
      TextInputLayout layoutAddress, CountryCodePicker pickerCountry, LoadingButton buttonCancel,
      TextInputLayout layoutCity, Flow flowButtons, TextView textTitle,
      TextInputLayout layoutPostcode, TextInputLayout layoutState, SwitchMaterial switchDefault,
      LineSeparatorView separator, TextInputLayout layoutNotes, SwitchMaterial switchBilling,
      TextInputLayout layoutCompany) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.flowButtons = flowButtons;
    this.layoutAddress = layoutAddress;
    this.layoutCity = layoutCity;
    this.layoutCompany = layoutCompany;
    this.layoutEmail = layoutEmail;
    this.layoutFirstName = layoutFirstName;
    this.layoutLastName = layoutLastName;
    this.layoutNotes = layoutNotes;
    this.layoutPhone = layoutPhone;
    this.layoutPostcode = layoutPostcode;
    this.layoutState = layoutState;
    this.pickerCountry = pickerCountry;
    this.separator = separator;
    this.switchBilling = switchBilling;
    this.switchDefault = switchDefault;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(EditUserAddressViewModel ViewModel);


  /**
   * Returns the stored view model. The field starts as null, so this returns null before any value
   * has been stored.
   */
  public EditUserAddressViewModel getViewModel() {

      return mViewModel;

  }

  /**
   * Delegates to the four-argument variant with whatever component is currently registered as the
   * default in DataBindingUtil.
   */
  public static EditAddressFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditAddressFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // inflateInternal inflates the layout and returns its binding, which is cast to this type
    // here. With attachToParent true, the inflated view is also added to parent.
    return (EditAddressFragmentBinding) inflateInternal(inflater, com.bravabex.live.R.layout.edit_address_fragment, parent, attachToParent, component);
  }
}
