/*
 * Abstract binding for the subscription purchase screen. It exposes an app bar, a title, a
 * subtitle and two switches, and holds the purchase preparation view model that a subclass sets
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.bravabex.ui.subscription.SubscriptionPreparePurchaseViewModel;

public abstract class SubscriptionPurchaseBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final SwitchCompat switchFirst;

  public final SwitchCompat switchSecond;

  public final TextView textSubtitle;

  public final TextView textTitle;

  protected SubscriptionPreparePurchaseViewModel mViewModel;

  /**
   * The two switches and two texts are passed in interleaved order and assigned by name, so
   * callers must follow this parameter order.
   */
  protected SubscriptionPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, SwitchCompat switchFirst, TextView textTitle, TextView textSubtitle,
      SwitchCompat switchSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.switchFirst = switchFirst;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.switchSecond = switchSecond;
  }

  public abstract void setViewModel(SubscriptionPreparePurchaseViewModel ViewModel);
}
