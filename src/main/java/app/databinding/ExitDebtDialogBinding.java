/*
 * Abstract view binding for the exit debt dialog that keeps an ExitDebtDialogViewModel in mModel;
 * subclasses implement setModel to store it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.debt.ExitDebtDialogViewModel;

public abstract class ExitDebtDialogBinding extends ViewDataBinding {
  
  protected ExitDebtDialogViewModel mModel;
  
  protected ExitDebtDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  
  public abstract void setModel(ExitDebtDialogViewModel model);
}
