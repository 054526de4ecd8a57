/*
 * Declares a binding that holds two text views and a protected card field. No setter is declared
 * here, so only subclass code assigns the card.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.domain.account.card.CMICard;

public abstract class CmiCardBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  protected CMICard card;

  protected CmiCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText,
      TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
