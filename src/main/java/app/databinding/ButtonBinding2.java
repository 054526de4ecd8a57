/*
 * Base binding that holds the Button passed in by a subclass constructor and a protected bindable
 * AddAddressItem for subclass or same-package code to assign.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.address.ui.AddAddressItem;

public abstract class ButtonBinding2 extends ViewDataBinding {
  @NonNull
  public final Button button;

  @Bindable
  protected AddAddressItem mItem;

  protected ButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
