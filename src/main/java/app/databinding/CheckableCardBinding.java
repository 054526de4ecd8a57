/*
 * Abstract binding base for a checkable card with a title, backed by an InstallmentSelector;
 * subclasses implement setViewModel and reach the protected viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.payment.navigation.InstallmentSelector;

import com.bravabex.ui.view.CheckableCardView;

public abstract class CheckableCardBinding extends ViewDataBinding {
  public final CheckableCardView card;

  public final TextView titleText;

  protected InstallmentSelector viewModel;

  /**
   * Both views are assigned once here and stay final for the life of the binding.
   */
  protected CheckableCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckableCardView card,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.titleText = titleText;
  }

  public abstract void setViewModel(InstallmentSelector viewModel);
}
