/*
 * Abstract data-binding base with no exposed views that holds an AssetDetailsItem and declares
 * setItem for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.carpark.access.AssetDetailsItem;

public abstract class ItemBinding6 extends ViewDataBinding {
  protected AssetDetailsItem mItem;

  protected ItemBinding6(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(AssetDetailsItem item);
}
