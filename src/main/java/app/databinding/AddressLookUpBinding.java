/*
 * Abstract binding for an address look-up screen. It exposes the text views, the content layout, a
 * loading look-up button and a nested progress binding, and it keeps the view model that a
 * subclass stores through setViewModel and that getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.account.address.AddressLookUpViewModel;
import com.bravabex.ui.util.view.LoadingButton;

public abstract class AddressLookUpBinding
  extends ViewDataBinding
{
  public final TextView addressView;
  public final LinearLayout contentLayout;
  public final TextView errorView;
  public final TextView hintView;
  public final LoadingButton lookUpButton;
  public final AddressBinding progressBinding;
  protected AddressLookUpViewModel viewModel;
  public final TextView titleView;
  
  /**
   * Views are assigned by argument position, not by field order: title, look-up button, address,
   * content, error, hint, then the nested binding.
   */
  protected AddressLookUpBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView1, LoadingButton paramLoadingButton, TextView paramTextView2, LinearLayout paramLinearLayout, TextView paramTextView3, TextView paramTextView4, AddressBinding paramAddressBinding)
  {
    super(paramObject, paramView, paramInt);
    titleView = paramTextView1;
    lookUpButton = paramLoadingButton;
    addressView = paramTextView2;
    contentLayout = paramLinearLayout;
    errorView = paramTextView3;
    hintView = paramTextView4;
    progressBinding = paramAddressBinding;
  }
  
  public abstract void setViewModel(AddressLookUpViewModel paramAddressLookUpViewModel);

  
  /**
   * Returns null until a subclass assigns the field.
   */
  public AddressLookUpViewModel getViewModel() {
  
      return viewModel;
  
  }
}
