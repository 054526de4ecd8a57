/*
 * Base binding that exposes one LinearLayout container and holds an OnStreetSubscriptionItem in a
 * protected bindable field; it declares no setter, so subclass or same-package code assigns the
 * item.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.onstreet.OnStreetSubscriptionItem;

public abstract class ContainerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @Bindable
  protected OnStreetSubscriptionItem mItem;

  protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
