/*
 * Abstract binding base with a title, a message and one action button, backed by an
 * AccessControlsViewModel; subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.carpark.access.AccessControlsViewModel;

public abstract class TextButtonBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView messageText;

  public final Button actionButton;

  protected AccessControlsViewModel viewModel;

  /**
   * Forwards the local field count to ViewDataBinding and assigns the three views once; they stay
   * final afterwards.
   */
  protected TextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
      TextView messageText, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionButton = actionButton;
  }

  public abstract void setViewModel(AccessControlsViewModel viewModel);
}
