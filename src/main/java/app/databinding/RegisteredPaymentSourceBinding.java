/*
 * Base binding for a saved payment source row: it keeps the card type image, the card number text
 * and the expiration text passed to its constructor, plus a protected bindable
 * UserRegisteredPaymentSource.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bravabex.domain.account.card.UserRegisteredPaymentSource;

public abstract class RegisteredPaymentSourceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardTypeImage;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final TextView expirationText;

  /**
   * No setter is declared here, so this field is written only from subclass or same-package code
   * and is null until then.
   */
  @Bindable
  protected UserRegisteredPaymentSource mPaymentSource;

  protected RegisteredPaymentSourceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cardTypeImage, TextView cardNumberText,
      TextView expirationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTypeImage = cardTypeImage;
    this.cardNumberText = cardNumberText;
    this.expirationText = expirationText;
  }
}
