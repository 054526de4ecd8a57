/*
 * Abstract binding base for an expense report screen. It exposes the app bar, toolbar, a card with
 * a month picker, an export button and a recycler view inside a container, and keeps an
 * ExpenseReportViewModel for subclasses. The constructor forwards the local field count to
 * ViewDataBinding and assigns each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.bravabex.ui.expensereport.ExpenseReportViewModel;
import com.bravabex.ui.view.DialogMonthPicker;

public abstract class ExpenseReportBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final CardView cardView;

  public final DialogMonthPicker monthPicker;

  public final Button exportButton;

  public final RecyclerView recyclerView;

  public final LinearLayout container;

  public final Toolbar toolbar;

  /**
   * Protected so that subclasses, which implement setViewModel, can reach it.
   */
  protected ExpenseReportViewModel viewModel;

  protected ExpenseReportBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar,
      CardView cardView, DialogMonthPicker monthPicker, Button exportButton, RecyclerView recyclerView,
      LinearLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cardView = cardView;
    this.monthPicker = monthPicker;
    this.exportButton = exportButton;
    this.recyclerView = recyclerView;
    this.container = container;
    this.toolbar = toolbar;
  }

  /**
   * Abstract here; the concrete binding decides how the model is stored and bound.
   */
  public abstract void setViewModel(ExpenseReportViewModel viewModel);
}
