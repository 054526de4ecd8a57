/*
 * Abstract binding for a purchase layout with an action button and title, subtitle and info texts,
 * plus a presenter field that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.booking.purchase.PurchasePresenter;

public abstract class PurchaseBinding
  extends ViewDataBinding
{
  public final Button actionButton;
  public final TextView infoView;
  public final TextView subtitleView;
  public final TextView titleView;
  protected PurchasePresenter mViewModel;
  
  /**
   * Views are assigned by position: the action button first, then title, subtitle and info.
   */
  protected PurchaseBinding(Object paramObject, View paramView, int paramInt, Button paramButton, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3)
  {
    super(paramObject, paramView, paramInt);
    actionButton = paramButton;
    titleView = paramTextView1;
    subtitleView = paramTextView2;
    infoView = paramTextView3;
  }
  
  public abstract void setViewModel(PurchasePresenter paramPurchasePresenter);
}
