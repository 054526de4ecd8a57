/*
 * Abstract binding base that exposes seven views of one layout as final public fields and keeps a
 * button-group view model for a subclass to apply. The constructor hands the binding component,
 * root view and observable-slot count to ViewDataBinding, then stores each view reference;
 * applying the model is left to the concrete setViewModel.
 */
package app.databinding;

import android.view.View;

public abstract class ButtonGroupBindingBase extends 
      androidx.databinding.ViewDataBinding  {

  // views
  public final android.widget.Button firstButton;  public final androidx.constraintlayout.widget.Barrier buttonBarrier;  public final android.widget.ImageButton closeButton;  public final androidx.constraintlayout.widget.Guideline guideline;  public final android.widget.Button secondButton;  public final android.widget.Button thirdButton;  public final android.widget.TextView titleText;

  
  // variables
  protected buttons.ButtonGroupViewModel viewModel;

  /**
   * The views arrive already looked up, so this constructor only keeps the references it is given.
   */
  protected ButtonGroupBindingBase(Object _bindingComponent, View _root, int _localFieldCount,android.widget.Button firstButton,androidx.constraintlayout.widget.Barrier buttonBarrier,android.widget.ImageButton closeButton,androidx.constraintlayout.widget.Guideline guideline,android.widget.Button secondButton,android.widget.Button thirdButton,android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
     this.firstButton = firstButton; this.buttonBarrier = buttonBarrier; this.closeButton = closeButton; this.guideline = guideline; this.secondButton = secondButton; this.thirdButton = thirdButton; this.titleText = titleText;
  }

  public abstract void setViewModel(buttons.ButtonGroupViewModel ViewModel);


}
