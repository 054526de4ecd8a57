/*
 * Abstract binding base for a card-editing form. It holds the form's input, button, date picker,
 * switch and text views as final fields, together with an edit-card view model. Subclasses
 * implement setViewModel, and getViewModel reads back the protected field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardEditBindingBase extends 
      ViewDataBinding  {

  // views
  public final com.google.android.material.textfield.TextInputEditText cardNumberInput;  public final com.google.android.material.textfield.TextInputLayout cardNumberLayout;  public final com.bravabex.ui.util.view.LoadingButton saveButton;  public final android.widget.TextView errorText;  public final com.bravabex.ui.util.view.LoadingButton cancelButton;  public final com.bravabex.ui.view.LocalDatePickerButton expiryDatePicker;  public final androidx.appcompat.widget.SwitchCompat enabledSwitch;  public final android.widget.TextView hintText;  public final androidx.appcompat.widget.SwitchCompat secondSwitch;

  
  // variables
  protected com.bravabex.ui.account.cmi.CMIEditCardViewModel viewModel;

  /**
   * Each view reference is stored exactly as passed. The superclass receives the binding
   * component, the root view and the number of observable slots.
   */
  protected CardEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount,com.google.android.material.textfield.TextInputEditText cardNumberInput,com.google.android.material.textfield.TextInputLayout cardNumberLayout,com.bravabex.ui.util.view.LoadingButton saveButton,android.widget.TextView errorText,com.bravabex.ui.util.view.LoadingButton cancelButton,com.bravabex.ui.view.LocalDatePickerButton expiryDatePicker,androidx.appcompat.widget.SwitchCompat enabledSwitch,android.widget.TextView hintText,androidx.appcompat.widget.SwitchCompat secondSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
     this.cardNumberInput = cardNumberInput; this.cardNumberLayout = cardNumberLayout; this.saveButton = saveButton; this.errorText = errorText; this.cancelButton = cancelButton; this.expiryDatePicker = expiryDatePicker; this.enabledSwitch = enabledSwitch; this.hintText = hintText; this.secondSwitch = secondSwitch;
  }

  public abstract void setViewModel(com.bravabex.ui.account.cmi.CMIEditCardViewModel ViewModel);

  /**
   * Returns whatever the protected field holds, which is null until a subclass assigns it.
   */
  public com.bravabex.ui.account.cmi.CMIEditCardViewModel getViewModel() {
      return viewModel;
  }


}
