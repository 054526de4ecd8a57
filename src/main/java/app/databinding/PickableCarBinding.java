/*
 * Base binding for a selectable car row: it exposes the image, selection chip, title, subtitle and
 * price views, and holds a PickableCarViewModel that subclasses set and that callers can read back
 * through the getter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.bravabex.ui.car.PickableCarViewModel;

public abstract class PickableCarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView carImage;

  @NonNull
  public final Chip selectionChip;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @Bindable
  protected PickableCarViewModel mPickableCarViewModel;

  protected PickableCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView carImage, Chip selectionChip, TextView titleText, TextView subtitleText,
      TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carImage = carImage;
    this.selectionChip = selectionChip;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  public abstract void setPickableCarViewModel(@Nullable PickableCarViewModel pickableCarViewModel);


  /**
   * Returns the stored field unchanged, so it gives null until a subclass setter has assigned a
   * model.
   */
  public PickableCarViewModel getPickableCarViewModel() {

      return mPickableCarViewModel;

  }
}
