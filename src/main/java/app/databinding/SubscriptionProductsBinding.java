/*
 * Abstract view binding for a subscription products screen that exposes an app bar, a product
 * RecyclerView, a continue button and a vehicle type spinner, and holds a
 * SubscriptionProductsViewModel. Subclasses implement setViewModel; getViewModel returns
 * mViewModel unchanged, which is null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.bravabex.ui.subscription.SubscriptionProductsViewModel;
import com.bravabex.ui.view.VehiculeTypeSubsSpinner;

public abstract class SubscriptionProductsBinding extends ViewDataBinding {
  
  protected SubscriptionProductsViewModel mViewModel;
  
  public final AppBarLayout appBar;
  
  public final RecyclerView productList;
  
  public final Button continueButton;
  
  public final VehiculeTypeSubsSpinner vehicleSpinner;
  
  /**
   * Views come in already resolved and are kept as final public fields.
   */
  protected SubscriptionProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView productList, Button continueButton,
      VehiculeTypeSubsSpinner vehicleSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.productList = productList;
    this.continueButton = continueButton;
    this.vehicleSpinner = vehicleSpinner;
  }
  
  public abstract void setViewModel(SubscriptionProductsViewModel viewModel);
  
  public SubscriptionProductsViewModel getViewModel() {
    return mViewModel;
  }
}
