/*
 * Abstract data-binding base exposing six text views and holding an OrderSummaryFormatter view
 * model, with setViewModel left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.order.details.OrderSummaryFormatter;

public abstract class SummaryBinding4 extends ViewDataBinding {
  protected OrderSummaryFormatter mViewModel;

  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  public final TextView label5;

  public final TextView label6;

  /**
   * The six views are stored by position into label1 through label6, so callers must pass them in
   * that order.
   */
  protected SummaryBinding4(Object _bindingComponent, View _root,
      int _localFieldCount, TextView label1, TextView label2, TextView label3, TextView label4,
      TextView label5, TextView label6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
  }

  public abstract void setViewModel(OrderSummaryFormatter viewModel);
}
