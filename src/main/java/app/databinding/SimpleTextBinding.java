/*
 * Exposes one text label bound to a TrafficTicketInfoItem. setViewModel is left to a concrete
 * subclass, which writes mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.onstreet.TrafficTicketInfoItem;

public abstract class SimpleTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView textLabel;

  @Bindable
  protected TrafficTicketInfoItem mViewModel;

  protected SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textLabel = textLabel;
  }

  /**
   * Accepts null. The abstract declaration leaves what happens on null to the implementing class.
   */
  public abstract void setViewModel(@Nullable TrafficTicketInfoItem viewModel);
}
