/*
 * Abstract binding with a title view, a subtitle view and an icon view for a DashboardText view
 * model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.DashboardText;

public abstract class ViewModelTextBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView subtitleView;

  public final ImageView iconView;

  protected DashboardText viewModel;

  protected ViewModelTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
  }

  /**
   * Subclasses implement this as the public way to supply the model, which is kept in the
   * protected viewModel field.
   */
  public abstract void setViewModel(DashboardText viewModel);
}
