/*
 * Abstract view binding for a receipt with total, tax and discount text views, holding a
 * SubscriptionTimelineItem as its model; subclasses implement setTimelineItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import subscription2.SubscriptionTimelineItem;

public abstract class ReceiptBinding extends ViewDataBinding {
  
  protected SubscriptionTimelineItem mTimelineItem;
  
  public final TextView totalText;
  
  public final TextView taxText;
  
  public final TextView discountText;
  
  /**
   * The three text views are stored as final public fields right after the base constructor runs.
   */
  protected ReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView totalText, TextView taxText, TextView discountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.totalText = totalText;
    this.taxText = taxText;
    this.discountText = discountText;
  }
  
  public abstract void setTimelineItem(SubscriptionTimelineItem timelineItem);
}
