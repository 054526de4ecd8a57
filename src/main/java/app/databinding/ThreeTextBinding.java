/*
 * Abstract binding holding title, subtitle and detail text views, stored once from the
 * constructor, and a protected UnavailableProductItem field; with no setter declared, binding the
 * item is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.product.UnavailableProductItem;

public abstract class ThreeTextBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  protected UnavailableProductItem viewModel;

  protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
  }
}
