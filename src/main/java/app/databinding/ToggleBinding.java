/*
 * Abstract binding base holding a ToggleModel and a nullable Boolean enabled value. Subclasses
 * implement both setters and pass the framework's local field count through this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import subscription.ui.ToggleModel;

public abstract class ToggleBinding extends ViewDataBinding {
  protected ToggleModel mModel;

  protected Boolean mEnabled;

  protected ToggleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(ToggleModel model);

  public abstract void setEnabled(Boolean enabled);
}
