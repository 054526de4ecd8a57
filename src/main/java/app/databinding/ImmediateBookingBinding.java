/*
 * Abstract data-binding base that exposes one LinearLayout and holds an ImmediateBookingViewModel,
 * leaving setViewModel and the binding of view-model values to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.session.immediate.ImmediateBookingViewModel;

public abstract class ImmediateBookingBinding extends ViewDataBinding {
  protected ImmediateBookingViewModel mViewModel;

  public final LinearLayout layout;

  protected ImmediateBookingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }

  public abstract void setViewModel(ImmediateBookingViewModel viewModel);
}
