/*
 * Exposes a subtitle label, a title label and an icon for one AccessControlItem row. No setter is
 * declared here, so mItem is written only by subclasses or code in this package.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.carpark.access.AccessControlItem;

public abstract class TextImageItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ImageView iconView;

  @Bindable
  protected AccessControlItem mItem;

  /**
   * The subtitle comes before the title in the arguments. Both are TextViews, so swapping them
   * would compile and fill the wrong fields.
   */
  protected TextImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleLabel, TextView titleLabel, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
    this.iconView = iconView;
  }
}
