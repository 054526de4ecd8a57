package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import subscription2.RightConditionsViewModel;

/**
 * Base for a binding whose RightConditionsViewModel drives a single LinearLayout container.
 */
public abstract class VehicleListBinding extends ViewDataBinding {
  protected RightConditionsViewModel mViewModel;

  public final LinearLayout layout;

  /**
   * The layout reference comes from the subclass's view lookup and must be a LinearLayout.
   */
  protected VehicleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }

  public abstract void setViewModel(RightConditionsViewModel viewModel);
}
