/*
 * Abstract data-binding base with no exposed views that holds a TariffRowItem and declares no
 * setter for it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tariff.TariffRowItem;

public abstract class SwitchBinding extends ViewDataBinding {
  protected TariffRowItem mItem;

  protected SwitchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
