/*
 * Abstract binding base with an icon and title, subtitle and detail texts, holding a
 * SubscriptionProductItem as its model. No setter is declared here, so the protected field is
 * reached only through subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.product.SubscriptionProductItem;

public abstract class ImageThreeTextBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  protected SubscriptionProductItem viewModel;

  /**
   * The four views are stored once in final fields after the base constructor runs.
   */
  protected ImageThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
      TextView titleText, TextView subtitleText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }
}
