/*
 * Exposes an icon, a title, a subtitle and a price label for one SubscriptionProductItem row. No
 * setter is declared here, so mViewModel is written only by subclasses or code in this package.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.product.SubscriptionProductItem;

public abstract class ImageTextItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView priceLabel;

  @Bindable
  protected SubscriptionProductItem mViewModel;

  /**
   * The three TextViews share a type, so their argument order alone decides which field gets which
   * view.
   */
  protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleLabel, TextView subtitleLabel, TextView priceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.priceLabel = priceLabel;
  }
}
