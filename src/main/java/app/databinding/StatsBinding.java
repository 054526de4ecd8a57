/*
 * Abstract binding that exposes five text views for values from a SubscriptionItem. It declares no
 * setter, so subclasses manage the protected statsModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import subscription.ui.SubscriptionItem;

public abstract class StatsBinding extends ViewDataBinding {
  public final TextView valueOne;

  public final TextView valueTwo;

  public final TextView valueThree;

  public final TextView valueFour;

  public final TextView valueFive;

  protected SubscriptionItem statsModel;

  /**
   * The five views are stored in the order given, so callers must pass them in the layout's
   * intended order; no checks are made.
   */
  protected StatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour,
      TextView valueFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
  }
}
