/*
 * Abstract binding base holding a nullable enabled flag, which subclasses store and apply through
 * setEnabled.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EnabledBinding extends ViewDataBinding {

  protected Boolean enabled;

  protected EnabledBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setEnabled(Boolean value);
}
