/*
 * Abstract binding base that holds a DisabledRateItem in mViewModel. Its constructor only forwards
 * its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.onstreet.DisabledRateItem;

public abstract class ContainerBinding2 extends ViewDataBinding {
  protected DisabledRateItem mViewModel;

  protected ContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
