/*
 * Abstract binding that exposes one text view for a card number, stored once from the constructor,
 * and a protected CMICard field with no setter declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.domain.account.card.CMICard;

public abstract class CardNumberBinding extends ViewDataBinding {
  public final TextView cardNumberText;

  protected CMICard card;

  protected CardNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumberText = cardNumberText;
  }
}
