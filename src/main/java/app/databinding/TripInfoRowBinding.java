/*
 * Abstract row binding with start and end icons plus title, subtitle and value text views, all
 * stored once from the constructor, and a protected CmiCardItem field with no setter declared
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import account.card.CmiCardItem;

public abstract class TripInfoRowBinding extends ViewDataBinding {
  public final ImageView iconStart;

  public final ImageView iconEnd;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  protected CmiCardItem viewModel;

  protected TripInfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconStart, ImageView iconEnd, TextView titleText, TextView subtitleText,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}
