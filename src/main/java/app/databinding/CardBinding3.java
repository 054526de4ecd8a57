/*
 * Abstract data-binding base with no exposed views that holds a SubscriptionApplicationHoursItem;
 * it declares no setter, so assigning the item is left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import subscription2.SubscriptionApplicationHoursItem;

public abstract class CardBinding3 extends ViewDataBinding {
  protected SubscriptionApplicationHoursItem mItem;

  protected CardBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
