/*
 * Declares a binding with no view fields that only keeps a protected view model reference. No
 * setter is declared, so subclass code assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dramerex.DrameRexTextOnly;

public abstract class ViewModelOnlyBinding extends ViewDataBinding {
  protected DrameRexTextOnly viewModel;

  protected ViewModelOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
