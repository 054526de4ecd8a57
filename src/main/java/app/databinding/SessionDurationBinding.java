/*
 * Abstract binding base for a session duration display, with a ParkingSessionStatusItem as its
 * model. It holds a SessionDurationView, a label, hour, minute, second and unit texts, an icon and
 * an extra view. No setter is declared, so only subclasses reach the protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.parking.session.ParkingSessionStatusItem;

import com.bravabex.ui.session.SessionDurationView;

public abstract class SessionDurationBinding extends ViewDataBinding {
  public final SessionDurationView durationView;

  public final TextView labelText;

  public final TextView hoursText;

  public final TextView minutesText;

  public final TextView secondsText;

  public final TextView unitText;

  public final ImageView icon;

  /**
   * Passed in as its own parameter, apart from the _root given to ViewDataBinding.
   */
  public final View rootView;

  protected ParkingSessionStatusItem viewModel;

  /**
   * Eight views follow the local field count, in the same order as the fields above, and each is
   * stored once.
   */
  protected SessionDurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SessionDurationView durationView, TextView labelText, TextView hoursText, TextView minutesText,
      TextView secondsText, TextView unitText, ImageView icon, View rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.durationView = durationView;
    this.labelText = labelText;
    this.hoursText = hoursText;
    this.minutesText = minutesText;
    this.secondsText = secondsText;
    this.unitText = unitText;
    this.icon = icon;
    this.rootView = rootView;
  }
}
