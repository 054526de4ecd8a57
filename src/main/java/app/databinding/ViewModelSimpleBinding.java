/*
 * Declares a binding with no view fields that keeps an on-street rate summary in a protected
 * field. Subclasses must implement setViewModel to bind that summary.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.onstreet.OnStreetRateSummary;

public abstract class ViewModelSimpleBinding extends ViewDataBinding {
  protected OnStreetRateSummary viewModel;

  protected ViewModelSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(OnStreetRateSummary viewModel);
}
