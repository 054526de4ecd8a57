/*
 * Abstract view binding for the subscription list layout that exposes its RecyclerView and holds a
 * SubscriptionListViewModel. It also offers static inflate helpers that build the binding from
 * R.layout.fragment_list_subs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravabex.live.R;

import subscription.ui.SubscriptionListViewModel;

public abstract class SubscriptionListBinding extends ViewDataBinding {
  
  protected SubscriptionListViewModel viewModel;
  
  public final RecyclerView subscriptionList;
  
  protected SubscriptionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView subscriptionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscriptionList = subscriptionList;
  }
  
  public abstract void setViewModel(SubscriptionListViewModel viewModel);
  
  /**
   * Uses the default binding component set through DataBindingUtil, which is null when none was
   * registered.
   */
  public static SubscriptionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static SubscriptionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // inflateInternal inflates the layout and returns its binding; the cast requires that layout
    // to map to this class.
    return ((SubscriptionListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_list_subs, root, attachToRoot,
      component));
  }
}
