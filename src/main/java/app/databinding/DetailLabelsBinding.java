/*
 * Abstract data binding base that holds eleven TextViews of a detail layout as public final
 * fields, together with the DetailViewModel set on it. A concrete subclass supplies the views
 * through this constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import detail.DetailViewModel;

public abstract class DetailLabelsBinding extends ViewDataBinding {
  public final TextView amountView;

  public final TextView categoryView;

  public final TextView dateView;

  public final TextView footerView;

  public final TextView noteView;

  public final TextView statusView;

  public final TextView subtitleView;

  public final TextView taxView;

  public final TextView titleView;

  public final TextView totalView;

  public final TextView typeView;

  /**
   * Protected so the concrete subclass can read it while binding; it starts out null.
   */
  protected DetailViewModel mViewModel;

  protected DetailLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountView, TextView categoryView, TextView dateView, TextView footerView,
      TextView noteView, TextView statusView, TextView subtitleView, TextView taxView,
      TextView titleView, TextView totalView, TextView typeView) {
    // The local field count is passed through unchanged to the framework base.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountView = amountView;
    this.categoryView = categoryView;
    this.dateView = dateView;
    this.footerView = footerView;
    this.noteView = noteView;
    this.statusView = statusView;
    this.subtitleView = subtitleView;
    this.taxView = taxView;
    this.titleView = titleView;
    this.totalView = totalView;
    this.typeView = typeView;
  }

  public abstract void setViewModel(DetailViewModel viewModel);
}
