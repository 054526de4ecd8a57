/*
 * Abstract binding holding title, subtitle, status icon, detail and value views, all stored once
 * from the constructor, plus a protected OnStreetProposalSummaryViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.onstreet.OnStreetProposalSummaryViewModel;

public abstract class OnStreetProposalSummaryBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView statusIcon;

  public final TextView detailText;

  public final TextView valueText;

  protected OnStreetProposalSummaryViewModel viewModel;

  protected OnStreetProposalSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView subtitleText, ImageView statusIcon,
      TextView detailText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusIcon = statusIcon;
    this.detailText = detailText;
    this.valueText = valueText;
  }

  /**
   * Each concrete subclass supplies how a new view model is stored and applied to these five
   * views.
   */
  public abstract void setViewModel(OnStreetProposalSummaryViewModel viewModel);
}
