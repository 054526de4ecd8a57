/*
 * Abstract binding for a free-form support form. It holds a card with two text input layouts, an
 * edit text, label and hint text, a topic spinner and a loading submit button, and a view model
 * field that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravabex.ui.support.forms.FreeFormViewModel;
import com.bravabex.ui.util.view.LoadingButton;

public abstract class FreeFormBinding3
  extends ViewDataBinding
{
  public final CardView cardView;
  public final TextInputLayout inputLayout;
  public final TextInputEditText inputText;
  public final TextView labelView;
  public final TextView hintView;
  public final LoadingButton submitButton;
  public final TextInputLayout secondInputLayout;
  public final Spinner topicSpinner;
  protected FreeFormViewModel viewModel;
  
  /**
   * Assignment follows argument position: card, first input layout, its edit text, submit button,
   * second input layout, then label, hint and spinner, which differs from the field declaration
   * order.
   */
  protected FreeFormBinding3(Object paramObject, View paramView, int paramInt, CardView paramCardView, TextInputLayout paramTextInputLayout, TextInputEditText paramTextInputEditText, LoadingButton paramLoadingButton, TextInputLayout paramTextInputLayout2, TextView paramTextView1, TextView paramTextView2, Spinner paramSpinner)
  {
    super(paramObject, paramView, paramInt);
    cardView = paramCardView;
    inputLayout = paramTextInputLayout;
    inputText = paramTextInputEditText;
    submitButton = paramLoadingButton;
    secondInputLayout = paramTextInputLayout2;
    labelView = paramTextView1;
    hintView = paramTextView2;
    topicSpinner = paramSpinner;
  }
  
  public abstract void setViewModel(FreeFormViewModel paramFreeFormViewModel);
}
