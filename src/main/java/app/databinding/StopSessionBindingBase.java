/*
 * Abstract binding base with no view fields, only a stop-session view model slot that subclasses
 * fill by implementing setViewModel.
 */
package app.databinding;

import android.view.View;

public abstract class StopSessionBindingBase extends 
      androidx.databinding.ViewDataBinding  {

  // variables
  protected com.bravabex.ui.session.DoStopSessionViewModel viewModel;

  protected StopSessionBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);}

  public abstract void setViewModel(com.bravabex.ui.session.DoStopSessionViewModel ViewModel);


}
