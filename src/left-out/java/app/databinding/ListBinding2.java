/*
 * Abstract data-binding base that holds a ListItemModel in mViewModel for subclasses. Its
 * constructor only forwards the binding component, root view and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import listing.ListItemModel;

public abstract class ListBinding2 extends ViewDataBinding {
  protected ListItemModel mViewModel;

  protected ListBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
