/*
 * Abstract binding that holds a PriceSchedule item. Subclasses implement setItem as the public way
 * to supply it and receive the constructor arguments unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import subscription2.PriceSchedule;

public abstract class ItemBinding3 extends ViewDataBinding {
  protected PriceSchedule item;

  protected ItemBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(PriceSchedule item);
}
