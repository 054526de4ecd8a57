/*
 * Abstract binding with a title text view, a subtitle text view and an icon, all stored once from
 * the constructor, plus a protected CmiCardViewModel field with no setter declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cmi.CmiCardViewModel;

public abstract class TwoLineIconBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView icon;

  protected CmiCardViewModel viewModel;

  protected TwoLineIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.icon = icon;
  }
}
