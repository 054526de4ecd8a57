/*
 * Abstract binding base with a LinearLayout root reference and a SubscriptionQuoteViewModel slot
 * in mItem. The constructor forwards the usual three arguments to ViewDataBinding and stores the
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import subscription2.SubscriptionQuoteViewModel;

public abstract class CardBinding2 extends ViewDataBinding {
  protected SubscriptionQuoteViewModel mItem;

  public final LinearLayout root;

  protected CardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  /**
   * Declared abstract, so each concrete binding decides how the item reaches the views.
   */
  public abstract void setItem(SubscriptionQuoteViewModel item);
}
