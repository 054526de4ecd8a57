/*
 * Abstract binding base for a row laid out in a linear layout; it exposes that layout and leaves
 * binding the subscription product item to subclasses through setItemModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import subscription2.SubscriptionProductItem;

public abstract class ItemBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  protected SubscriptionProductItem itemModel;

  protected ItemBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setItemModel(SubscriptionProductItem value);
}
