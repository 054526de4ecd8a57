/*
 * Abstract binding for a phone configuration layout with four option buttons, a title and a
 * message, plus a view model field that concrete subclasses store through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bravabex.ui.account.subscription.ConfigPhoneViewModel;

public abstract class ConfigPhoneBinding
  extends ViewDataBinding
{
  public final MaterialButton optionFourButton;
  public final MaterialButton optionOneButton;
  public final MaterialButton optionThreeButton;
  public final MaterialButton optionTwoButton;
  public final TextView messageView;
  public final TextView titleView;
  protected ConfigPhoneViewModel viewModel;
  
  /**
   * The buttons come first, in order one to four, then the title and then the message view, so
   * subclasses must pass them in that sequence.
   */
  protected ConfigPhoneBinding(Object paramObject, View paramView, int paramInt, MaterialButton paramMaterialButton1, MaterialButton paramMaterialButton2, MaterialButton paramMaterialButton3, MaterialButton paramMaterialButton4, TextView paramTextView1, TextView paramTextView2)
  {
    super(paramObject, paramView, paramInt);
    optionOneButton = paramMaterialButton1;
    optionTwoButton = paramMaterialButton2;
    optionThreeButton = paramMaterialButton3;
    optionFourButton = paramMaterialButton4;
    titleView = paramTextView1;
    messageView = paramTextView2;
  }
  
  public abstract void setViewModel(ConfigPhoneViewModel paramConfigPhoneViewModel);
}
