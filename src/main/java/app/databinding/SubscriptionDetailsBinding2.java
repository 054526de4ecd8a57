/*
 * Declares a binding for the subscription details fragment layout that has no view fields of its
 * own. The static inflate methods create it from the layout resource, and a subclass implements
 * setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravabex.live.R;
import com.bravabex.ui.account.subscription.SubscriptionDetailsViewModel;

public abstract class SubscriptionDetailsBinding2 extends ViewDataBinding {
  protected SubscriptionDetailsViewModel viewModel;

  protected SubscriptionDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(SubscriptionDetailsViewModel viewModel);

  public static SubscriptionDetailsBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The three-argument form passes DataBindingUtil's default binding component on to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionDetailsBinding2 inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the subscription details layout and returns its binding, which is
    // cast to this class.
    return (SubscriptionDetailsBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscription_details, root, attachToRoot, component);
  }
}
