/*
 * Abstract binding for a layout with title, subtitle and detail text views, an icon and an action
 * button, kept as final public fields, plus an ActivePaymentItem model. Subclasses supply the
 * views and implement setActionModel as the public way to pass in the model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ui.payment.ActivePaymentItem;

public abstract class ActionButtonBinding8 extends ViewDataBinding {
  public final TextView titleView;

  public final TextView subtitleView;

  public final AppCompatImageView iconView;

  public final TextView detailView;

  public final Button actionButton;

  protected ActivePaymentItem actionModel;

  /**
   * Each view argument is stored exactly as given, so callers must pass the matching views from
   * the inflated layout; nothing here checks for null.
   */
  protected ActionButtonBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, AppCompatImageView iconView, TextView detailView,
      Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.detailView = detailView;
    this.actionButton = actionButton;
  }

  public abstract void setActionModel(ActivePaymentItem actionModel);
}
