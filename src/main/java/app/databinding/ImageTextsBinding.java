/*
 * Abstract binding base with an icon and three text views, holding a QuoteProposalItem as its
 * model. It declares no setter, so only subclasses reach the protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.booking.proposal.QuoteProposalItem;

public abstract class ImageTextsBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView extraText;

  protected QuoteProposalItem viewModel;

  /**
   * Forwards the local field count to ViewDataBinding and assigns each view once.
   */
  protected ImageTextsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
      TextView titleText, TextView subtitleText, TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.extraText = extraText;
  }
}
