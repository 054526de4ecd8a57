/*
 * Declares a binding with two text views and a protected selectable rate view model field. No
 * setter is declared here, so only subclass code assigns that field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import subscription2.SelectableRateViewModel;

public abstract class DetailTextBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  protected SelectableRateViewModel viewModel;

  protected DetailTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText,
      TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
