/*
 * Exposes the plate entry form's views (the input layout, its edit text and a label) to calling
 * code, and keeps the ChangePlateFormViewModel they are bound to. setViewModel is left to a
 * concrete subclass, which is where mViewModel gets written and a rebind is scheduled.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravabex.ui.support.forms.ChangePlateFormViewModel;

public abstract class ChangePlateFormBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout plateLayout;

  @NonNull
  public final TextInputEditText plateInput;

  @NonNull
  public final TextView plateLabel;

  @Bindable
  protected ChangePlateFormViewModel mViewModel;

  /**
   * The view arguments are positional and stored unchanged. Swapping two arguments of the same
   * type, such as two TextViews elsewhere, would compile and silently bind the wrong view.
   */
  protected ChangePlateFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout plateLayout, TextInputEditText plateInput, TextView plateLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plateLayout = plateLayout;
    this.plateInput = plateInput;
    this.plateLabel = plateLabel;
  }

  public abstract void setViewModel(@Nullable ChangePlateFormViewModel viewModel);
}
