/*
 * Abstract binding base with no view fields, only an OnStreetProposalItem model for subclasses;
 * the constructor just forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.onstreet.OnStreetProposalItem;

public abstract class PlainModelBinding extends ViewDataBinding {
  protected OnStreetProposalItem viewModel;

  protected PlainModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
