/*
 * Abstract binding base for a success screen with an icon, title, subtitle and one action button,
 * backed by a MasSuccessViewModel. Subclasses implement setViewModel; the constructor passes the
 * local field count to ViewDataBinding and stores the four views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.gates.mas.MasSuccessViewModel;

public abstract class MasSuccessBinding extends ViewDataBinding {
  public final ImageView icon;

  public final Button actionButton;

  public final TextView titleText;

  public final TextView subtitleText;

  protected MasSuccessViewModel viewModel;

  /**
   * The parameter order differs from the field order above, so callers must pass the button
   * second, after the icon.
   */
  protected MasSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
      Button actionButton, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(MasSuccessViewModel viewModel);
}
