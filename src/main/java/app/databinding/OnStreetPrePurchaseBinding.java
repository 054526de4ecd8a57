/*
 * Abstract view binding for an on-street subscription pre-purchase screen that holds its view
 * model and exposes a confirm button, a start date picker, four text views and three included
 * sections. The sections are nested bindings of their own types, so callers reach their inner
 * views through those bindings rather than through this one. Subclasses implement setViewModel and
 * pass every view and nested binding to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bravabex.ui.onstreet.OnStreetSubscriptionPrePurchaseViewModel;
import com.bravabex.ui.view.LocalDatePickerButton;

public abstract class OnStreetPrePurchaseBinding extends ViewDataBinding {
  
  protected OnStreetSubscriptionPrePurchaseViewModel mViewModel;
  
  public final MaterialButton confirmButton;
  
  public final LocalDatePickerButton startDateButton;
  
  public final TextView priceText;
  
  public final TextView durationText;
  
  public final TextView zoneText;
  
  public final TextView totalTitle;
  
  public final PickableCarBinding tariffSection;
  
  public final ViewModelSimpleBinding vehicleSection;
  
  public final ContentBinding2 summarySection;
  
  /**
   * All nine references are stored as final fields once the base constructor has run.
   */
  protected OnStreetPrePurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, LocalDatePickerButton startDateButton, TextView priceText,
      TextView durationText, TextView zoneText, TextView totalTitle,
      PickableCarBinding tariffSection, ViewModelSimpleBinding vehicleSection,
      ContentBinding2 summarySection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.startDateButton = startDateButton;
    this.priceText = priceText;
    this.durationText = durationText;
    this.zoneText = zoneText;
    this.totalTitle = totalTitle;
    this.tariffSection = tariffSection;
    this.vehicleSection = vehicleSection;
    this.summarySection = summarySection;
  }
  
  public abstract void setViewModel(OnStreetSubscriptionPrePurchaseViewModel viewModel);
}
