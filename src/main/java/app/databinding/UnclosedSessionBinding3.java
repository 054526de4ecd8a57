/*
 * Abstract binding base for an unclosed-session notice, backed by an UnclosedSessionViewModel. It
 * has title, subtitle and message texts, an icon and a MaterialButton named closeButton.
 * Subclasses implement setViewModel and use the protected field; the constructor forwards the
 * local field count and stores each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bravabex.ui.session.unclosed.UnclosedSessionViewModel;

public abstract class UnclosedSessionBinding3 extends ViewDataBinding {
  public final TextView titleText;

  public final MaterialButton closeButton;

  public final ImageView icon;

  public final TextView subtitleText;

  public final TextView messageText;

  protected UnclosedSessionViewModel viewModel;

  /**
   * The parameters follow the field order above.
   */
  protected UnclosedSessionBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
      MaterialButton closeButton, ImageView icon, TextView subtitleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
  }

  public abstract void setViewModel(UnclosedSessionViewModel viewModel);
}
