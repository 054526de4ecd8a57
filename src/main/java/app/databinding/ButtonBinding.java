/*
 * Abstract binding base exposing one AppCompatButton and a ListenerBinding view model field for
 * subclasses; the constructor forwards the local field count and stores the button.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.binding.input.ListenerBinding;

public abstract class ButtonBinding extends ViewDataBinding {
  public final AppCompatButton button;

  protected ListenerBinding viewModel;

  protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
