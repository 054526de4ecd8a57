/*
 * Abstract binding base for a row with an icon, a title text and a body text, plus an
 * OpeningHours247Item slot in mItem. The constructor forwards the first three arguments to
 * ViewDataBinding and stores the three views as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.carpark.access.OpeningHours247Item;

public abstract class ItemBinding2 extends ViewDataBinding {
  protected OpeningHours247Item mItem;

  public final ImageView iconView;

  public final TextView titleView;

  public final TextView bodyView;

  protected ItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, TextView bodyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.bodyView = bodyView;
  }
}
