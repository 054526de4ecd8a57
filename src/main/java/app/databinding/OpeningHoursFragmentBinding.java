/*
 * Exposes the single hours label of the opening-hours fragment and keeps its
 * OpeningHoursFragmentViewModel. A concrete subclass implements setViewModel, which is how
 * mViewModel gets its value.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.carpark.OpeningHoursFragmentViewModel;

public abstract class OpeningHoursFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView hoursLabel;

  @Bindable
  protected OpeningHoursFragmentViewModel mViewModel;

  protected OpeningHoursFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hoursLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hoursLabel = hoursLabel;
  }

  public abstract void setViewModel(@Nullable OpeningHoursFragmentViewModel viewModel);
}
