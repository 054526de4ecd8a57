/*
 * Abstract binding base that holds one action button as a final field and a protected action view
 * model slot; it declares no setter, so subclasses decide how the model is assigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBindingBase extends 
      ViewDataBinding  {

  // views
  public final android.widget.Button actionButton;

  
  // variables
  protected com.bravabex.ui.commons.ActionViewModel actionViewModel;

  protected ActionButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,android.widget.Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
     this.actionButton = actionButton;
  }


}
