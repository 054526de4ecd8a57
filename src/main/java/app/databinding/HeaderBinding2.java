/*
 * Abstract binding base that only holds a SelectableSubscriptionQuoteItem for subclasses and
 * passes the local field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.onstreet.SelectableSubscriptionQuoteItem;

public abstract class HeaderBinding2 extends ViewDataBinding {
  protected SelectableSubscriptionQuoteItem mItem;

  protected HeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
