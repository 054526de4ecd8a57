/*
 * Declares a binding for a header with title, subtitle, amount and footer texts and an icon. The
 * constructor stores the views in its parameter order, which differs from the field order, and
 * setViewModel is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.home.HomeViewModel;

public abstract class HomeHeaderBinding extends ViewDataBinding {
  public final TextView amountText;

  public final TextView footerText;

  public final ImageView iconView;

  public final TextView subtitleText;

  public final TextView titleText;

  protected HomeViewModel viewModel;

  protected HomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountText,
      TextView footerText, TextView subtitleText, ImageView iconView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.footerText = footerText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(HomeViewModel viewModel);
}
