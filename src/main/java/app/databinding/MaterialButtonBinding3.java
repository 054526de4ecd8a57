/*
 * Base binding for a layout with a single MaterialButton and no bindable variable; it only keeps
 * the button passed in by the subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class MaterialButtonBinding3 extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  protected MaterialButtonBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
