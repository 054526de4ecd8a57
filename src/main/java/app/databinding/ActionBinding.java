/*
 * Base binding for a layout with one action button; it exposes that button and holds an action
 * view model field for subclasses to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.commons.ActionViewModel;

public abstract class ActionBinding
  extends ViewDataBinding
{
  public final Button actionButton;
  protected ActionViewModel mViewModel;
  
  protected ActionBinding(Object paramObject, View paramView, int paramInt, Button paramButton)
  {
    super(paramObject, paramView, paramInt);
    actionButton = paramButton;
  }
}
