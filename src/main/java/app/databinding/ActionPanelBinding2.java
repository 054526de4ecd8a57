/*
 * Abstract data-binding base that holds a panel's button, icon and two text views and a
 * VehicleCardItem view model; a concrete subclass supplies setViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.order.details.VehicleCardItem;

public abstract class ActionPanelBinding2 extends ViewDataBinding {
  /**
   * Only assigned through setViewModel, which a subclass implements; nothing in this base class
   * reads it.
   */
  protected VehicleCardItem mViewModel;

  public final Button primaryButton;

  public final ImageView icon;

  public final TextView label;

  public final TextView subLabel;

  protected ActionPanelBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, Button primaryButton, ImageView icon, TextView label,
      TextView subLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.icon = icon;
    this.label = label;
    this.subLabel = subLabel;
  }

  public abstract void setViewModel(VehicleCardItem viewModel);
}
