/*
 * Abstract binding with no views of its own; it only holds a price schedule model that subclasses
 * store through setModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import subscription2.PriceSchedule;

public abstract class SingleModelBinding
  extends ViewDataBinding
{
  protected PriceSchedule model;
  
  protected SingleModelBinding(Object paramObject, View paramView, int paramInt)
  {
    super(paramObject, paramView, paramInt);
  }
  
  public abstract void setModel(PriceSchedule paramPriceSchedule);
}
