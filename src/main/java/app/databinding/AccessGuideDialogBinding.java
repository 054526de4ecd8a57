/*
 * Abstract binding for the access guide dialog layout. It holds the dialog's view model in
 * mViewModel and leaves setViewModel to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.carpark.AccessGuideDialogViewModel;

public abstract class AccessGuideDialogBinding extends ViewDataBinding {
  protected AccessGuideDialogViewModel mViewModel;

  protected AccessGuideDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(AccessGuideDialogViewModel ViewModel);
}
