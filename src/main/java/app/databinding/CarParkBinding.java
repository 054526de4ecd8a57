/*
 * Abstract binding for a car park layout that exposes six of its views as public final fields. It
 * holds two view models, one for booking quotes and one for asset practical information, and each
 * is set through its own abstract setter that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.asset.AssetPracticalInformationViewModel;
import com.bravabex.ui.booking.quote.carpark.BookingQuotesCarParkViewModel;
import com.bravabex.ui.view.DialogDateTimeRangePicker;

public abstract class CarParkBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final DialogDateTimeRangePicker dateTimePicker;

  public final ImageView imageView;

  public final LinearLayout layoutInfo;

  public final ProgressBar progressBar;

  public final TextView textView;

  protected BookingQuotesCarParkViewModel mCarParkViewModel;

  protected AssetPracticalInformationViewModel mAssetViewModel;

  /**
   * Parameters arrive in a different order from the field declarations and each is assigned by
   * name, so a subclass must pass the views in this parameter order or they land in the wrong
   * fields.
   */
  protected CarParkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, DialogDateTimeRangePicker dateTimePicker, ImageView imageView,
      ProgressBar progressBar, LinearLayout layoutInfo, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dateTimePicker = dateTimePicker;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.layoutInfo = layoutInfo;
    this.textView = textView;
  }

  public abstract void setCarParkViewModel(BookingQuotesCarParkViewModel CarParkViewModel);

  public abstract void setAssetViewModel(AssetPracticalInformationViewModel AssetViewModel);
}
