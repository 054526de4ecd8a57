/*
 * Base binding for a quote proposal card: it keeps the image, title, price and subtitle views
 * passed to its constructor as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.booking.proposal.QuoteProposalItem;

public abstract class CardImageBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Protected, with no setter declared here, so only subclass or same-package code assigns the
   * QuoteProposalItem; it is null until then.
   */
  @Bindable
  protected QuoteProposalItem mItem;

  protected CardImageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardImage, TextView titleText, TextView priceText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.titleText = titleText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
  }
}
