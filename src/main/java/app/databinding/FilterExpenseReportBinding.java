/*
 * Base binding for an expense report filter screen: it stores the app bar, summary card, apply
 * button and toolbar given to its constructor and declares the setter through which a concrete
 * subclass receives a FilterExpenseReportViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.bravabex.ui.expensereport.FilterExpenseReportViewModel;

public abstract class FilterExpenseReportBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected FilterExpenseReportViewModel mFilterExpenseReportViewModel;

  protected FilterExpenseReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CardView summaryCard, Button applyButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.summaryCard = summaryCard;
    this.applyButton = applyButton;
    this.toolbar = toolbar;
  }

  /**
   * Accepts null; what a null model does to the views is decided by the implementing subclass.
   */
  public abstract void setFilterExpenseReportViewModel(
      @Nullable FilterExpenseReportViewModel filterExpenseReportViewModel);
}
