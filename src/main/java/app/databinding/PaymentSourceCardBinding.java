/*
 * Abstract view binding for a payment source card that exposes eight text labels and a Guideline
 * as final fields and holds an ExpenseReportItem in mPaymentSource. No setter is declared here;
 * PaymentSourceCardBindingImpl passes the views in and supplies setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.expensereport.items.ExpenseReportItem;

public abstract class PaymentSourceCardBinding extends ViewDataBinding {
  
  protected ExpenseReportItem mPaymentSource;
  
  public final TextView holderLabel;
  
  public final TextView expiryLabel;
  
  public final Guideline checkmarkGuideline;
  
  public final TextView numberLabel;
  
  public final TextView endLabel;
  
  public final TextView detailsLabel;
  
  public final TextView subtitleLabel;
  
  public final TextView titleLabel;
  
  public final TextView startLabel;
  
  /**
   * The parameter order must match the subclass's super call, which casts each slot of its
   * bindings array to the matching type.
   */
  protected PaymentSourceCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView holderLabel, TextView expiryLabel, Guideline checkmarkGuideline, TextView numberLabel,
      TextView endLabel, TextView detailsLabel, TextView subtitleLabel, TextView titleLabel,
      TextView startLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holderLabel = holderLabel;
    this.expiryLabel = expiryLabel;
    this.checkmarkGuideline = checkmarkGuideline;
    this.numberLabel = numberLabel;
    this.endLabel = endLabel;
    this.detailsLabel = detailsLabel;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
    this.startLabel = startLabel;
  }
}
