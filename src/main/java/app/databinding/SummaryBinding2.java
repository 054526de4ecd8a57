/*
 * Abstract binding base for a promo code summary with title, subtitle, dates, label and status
 * texts, a chip and a constraint barrier, plus a PromoCodeItemViewModel slot in mViewModel. The
 * constructor forwards the binding component, root view and local field count to ViewDataBinding,
 * then keeps each view as a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import promo.ui.PromoCodeItemViewModel;

public abstract class SummaryBinding2 extends ViewDataBinding {
  protected PromoCodeItemViewModel mViewModel;

  /**
   * A ConstraintLayout helper that positions other views from their edges; it is not a visible
   * widget.
   */
  public final Barrier barrier;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView datesView;

  public final TextView labelView;

  public final Chip chip;

  public final TextView statusView;

  protected SummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView titleView, TextView subtitleView, TextView datesView,
      TextView labelView, Chip chip, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.datesView = datesView;
    this.labelView = labelView;
    this.chip = chip;
    this.statusView = statusView;
  }
}
