/*
 * Abstract data-binding base with no exposed views that keeps a PriceSchedule view model for a
 * subclass to bind through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import subscription2.PriceSchedule;

public abstract class AddressBinding3 extends ViewDataBinding {
  protected PriceSchedule mViewModel;

  protected AddressBinding3(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(PriceSchedule viewModel);
}
