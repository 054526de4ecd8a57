/*
 * Declares a binding with two text views for opening hours. The protected view model field has no
 * setter here, so only subclass code assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.carpark.access.OpeningHoursViewModel;

public abstract class TwoTextBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  protected OpeningHoursViewModel viewModel;

  protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText,
      TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
