/*
 * Abstract binding base for a zone rate summary with six text views (title, subtitle, amount,
 * price, total, note). It stores the views passed to its constructor and leaves binding the
 * summary model to subclasses through setSummaryModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.order.details.ZoneRateSummary;

public abstract class SummaryBinding extends ViewDataBinding {

  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView amountText;
  public final TextView priceText;
  public final TextView totalText;
  public final TextView noteText;

  /**
   * The base class only declares this field; reading and writing it is left to subclasses.
   */
  protected ZoneRateSummary summaryModel;

  protected SummaryBinding(Object bindingComponent, View root, int localFieldCount,
      TextView titleText, TextView subtitleText, TextView amountText, TextView priceText,
      TextView totalText, TextView noteText) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.priceText = priceText;
    this.totalText = totalText;
    this.noteText = noteText;
  }

  public abstract void setSummaryModel(ZoneRateSummary value);
}
