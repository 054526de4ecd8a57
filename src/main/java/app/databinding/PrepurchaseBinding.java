/*
 * Lays out a pre-purchase screen from two included layouts driven by one
 * InPurchaseVehicleRightAndAddressViewModel. executeBindings reads the asset summary and quote
 * display from the view model and passes them into the first included binding. It hands the whole
 * view model to the second and then runs both children's pending bindings. No observables are
 * registered, so values refresh only when setViewModel or invalidateAll sets a dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ui.carpark.CarParkItem;
import com.bravabex.ui.subscription.InPurchaseVehicleRightAndAddressViewModel;
import app.ui.inject.QuoteDisplayModel;

public class PrepurchaseBinding extends BookingVehicleRightsBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray SPARSE_VIEW_IDS;
  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    // Both layouts are included inside view 1, the first at binding index 2 and the second at
    // index 3.
    INCLUDES.setIncludes(1, 
            new String[] {"view_asset_and_quote_prepurchase", "view_right_vehicle_and_address"},
            new int[] {2, 3},
            new int[] {com.bravabex.live.R.layout.view_asset_and_quote_prepurchase,
                com.bravabex.live.R.layout.view_right_vehicle_and_address});
    SPARSE_VIEW_IDS = null;
  }
  private final NestedScrollView mboundView0;
  private final LinearLayout mboundView1;
  private final VehicleRightAddressBinding mboundView3;
  private final PostalAddressBinding postalAddressSection;
  /**
   * Bit 1 marks a replaced view model, bit 2 a full rebind.
   */
  private long _dirtyFlags = -1L;

  public PrepurchaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
      ) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_VIEW_IDS));
  }

  private PrepurchaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
    Object[] bindings) {
    // Zero tracked observables, matching onFieldChange always returning false.
    super(bindingComponent, root, 0);
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (VehicleRightAddressBinding) bindings[3];
    // Both included bindings are registered as children; invalidateAll, hasPendingBindings and
    // setLifecycleOwner below forward to each of them.
    setContainedBinding(this.mboundView3);
    this.postalAddressSection = (PostalAddressBinding) bindings[2];
    setContainedBinding(this.postalAddressSection);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        _dirtyFlags = 2L;
    }
    // Invalidates both children so a full rebind reaches every included view.
    postalAddressSection.invalidateAll();
    mboundView3.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (_dirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work if this binding or either child still has any.
    if (postalAddressSection.hasPendingBindings()) {
      return true;
    }
    if (mboundView3.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (11 == variableId) {
      setViewModel((InPurchaseVehicleRightAndAddressViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(InPurchaseVehicleRightAndAddressViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      _dirtyFlags |= 1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    postalAddressSection.setLifecycleOwner(lifecycleOwner);
    mboundView3.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = _dirtyFlags;
      _dirtyFlags = 0;
    }
    CarParkItem viewModelCarSummary = null;
    QuoteDisplayModel viewModelQuoteDisplay = null;
    InPurchaseVehicleRightAndAddressViewModel ViewModel = mViewModel;
    // 0x3 covers both bits, so a new view model or a full rebind re-reads the two values; with a
    // null view model both stay null and are passed on as null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (ViewModel != null) {
            viewModelCarSummary = ViewModel.getAssetSummaryState();
            viewModelQuoteDisplay = ViewModel.getQuotePriceDisplay();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The asset summary goes to setAddressInfo and the quote display to setContactInfo on the
      // first child.
      this.postalAddressSection.setAddressInfo(viewModelCarSummary);
      this.postalAddressSection.setContactInfo(viewModelQuoteDisplay);
      this.mboundView3.setViewModel(ViewModel);
    }
    // Runs each child's pending bindings on every pass, whether or not a bit was set here.
    ViewDataBinding.executeBindingsOn(postalAddressSection);
    ViewDataBinding.executeBindingsOn(mboundView3);
  }
}
