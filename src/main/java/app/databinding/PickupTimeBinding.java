/*
 * Abstract binding exposing a date-time picker button, a Flow helper, a time label, a spinner and
 * a note input, all stored once from the constructor, plus a protected
 * UnclosedSessionFormViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.bravabex.ui.session.unclosed.UnclosedSessionFormViewModel;
import com.bravabex.ui.view.MaterialDateTimePickerButton;

public abstract class PickupTimeBinding extends ViewDataBinding {
  public final MaterialDateTimePickerButton dateTimeButton;

  /**
   * A ConstraintLayout Flow helper arranges the views it references rather than showing content
   * itself.
   */
  public final Flow timeFlow;

  public final TextView timeLabel;

  public final Spinner spinner;

  public final TextInputEditText noteInput;

  protected UnclosedSessionFormViewModel viewModel;

  protected PickupTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialDateTimePickerButton dateTimeButton, Flow timeFlow, TextView timeLabel,
      Spinner spinner, TextInputEditText noteInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTimeButton = dateTimeButton;
    this.timeFlow = timeFlow;
    this.timeLabel = timeLabel;
    this.spinner = spinner;
    this.noteInput = noteInput;
  }

  /**
   * Concrete subclasses decide how the view model is stored and reaches these views.
   */
  public abstract void setViewModel(UnclosedSessionFormViewModel viewModel);
}
