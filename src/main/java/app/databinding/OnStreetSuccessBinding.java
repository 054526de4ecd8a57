/*
 * Base binding for an on-street success layout: it exposes a switch, a submit button and a message
 * text view, and holds an OnStreetSuccessViewModel that concrete subclasses receive through the
 * abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bravabex.ui.onstreet.OnStreetSuccessViewModel;

public abstract class OnStreetSuccessBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView messageText;

  /**
   * Null until a subclass assigns it; the setter's contract also allows null.
   */
  @Bindable
  protected OnStreetSuccessViewModel onStreetSuccessViewModel;

  protected OnStreetSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat toggle, MaterialButton submitButton, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggle = toggle;
    this.submitButton = submitButton;
    this.messageText = messageText;
  }

  public abstract void setOnStreetSuccessViewModel(
      @Nullable OnStreetSuccessViewModel onStreetSuccessViewModel);
}
