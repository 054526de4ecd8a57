/*
 * Abstract view binding for a contract summary layout that pairs a table of three labels and four
 * values with a separator and a CompositeButton, and holds an OrderPriceDetails as its model. A
 * subclass implements setContractViewModel and passes every view into the constructor, which
 * stores each one in a final public field so callers can reach it directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.view.CompositeButton;
import com.bravabex.ui.view.LineSeparatorView;

import app.order.details.OrderPriceDetails;

public abstract class ContractSummaryBinding extends ViewDataBinding {
  
  protected OrderPriceDetails mContractViewModel;
  
  public final LineSeparatorView separator;
  
  public final TextView labelOne;
  
  public final TextView labelTwo;
  
  public final TextView labelThree;
  
  public final CompositeButton actionButton;
  
  public final TableLayout detailsTable;
  
  public final TextView valueOne;
  
  public final TextView valueTwo;
  
  public final TextView valueThree;
  
  public final TextView valueFour;
  
  /**
   * Views arrive already resolved; labels and values are kept as separate fields, three labels
   * against four values, in the order the subclass supplies them.
   */
  protected ContractSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineSeparatorView separator, TextView labelOne, TextView labelTwo, TextView labelThree,
      CompositeButton actionButton, TableLayout detailsTable, TextView valueOne, TextView valueTwo,
      TextView valueThree, TextView valueFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.actionButton = actionButton;
    this.detailsTable = detailsTable;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
  }
  
  public abstract void setContractViewModel(OrderPriceDetails contractViewModel);
}
