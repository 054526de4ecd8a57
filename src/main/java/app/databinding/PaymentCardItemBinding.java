/*
 * Exposes a card row's title, icon, card container and subtitle, bound to an
 * UnavailableProposalItem. This happens despite the class name. No setter is declared here, so
 * viewModel is written only by subclasses or code in this package.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.booking.proposal.UnavailableProposalItem;

public abstract class PaymentCardItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView subtitleLabel;

  @Bindable
  protected UnavailableProposalItem viewModel;

  /**
   * titleLabel and subtitleLabel share a type, so their positions alone decide which field
   * receives which TextView.
   */
  protected PaymentCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleLabel, ImageView iconView, CardView cardView, TextView subtitleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLabel = titleLabel;
    this.iconView = iconView;
    this.cardView = cardView;
    this.subtitleLabel = subtitleLabel;
  }
}
