/*
 * Abstract binding for a dispute form layout that exposes a reason layout, an amount layout, a
 * text input, a hint text and a submit button. It holds the form's view model, which a subclass
 * sets through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravabex.ui.support.forms.InvoiceDisputeIndigoFormViewModel;
import com.bravabex.ui.util.view.LoadingButton;

public abstract class InvoiceDisputeFormBinding3 extends ViewDataBinding {
  public final LoadingButton buttonSubmit;

  public final TextInputEditText inputText;

  public final TextInputLayout layoutAmount;

  public final TextInputLayout layoutReason;

  public final TextView textHint;

  protected InvoiceDisputeIndigoFormViewModel mViewModel;

  /**
   * Parameters are assigned by name in an order that differs from the fields, so callers must
   * follow this parameter order.
   */
  protected InvoiceDisputeFormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout layoutReason, TextInputEditText inputText, TextInputLayout layoutAmount,
      LoadingButton buttonSubmit, TextView textHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmit = buttonSubmit;
    this.inputText = inputText;
    this.layoutAmount = layoutAmount;
    this.layoutReason = layoutReason;
    this.textHint = textHint;
  }

  public abstract void setViewModel(InvoiceDisputeIndigoFormViewModel ViewModel);
}
