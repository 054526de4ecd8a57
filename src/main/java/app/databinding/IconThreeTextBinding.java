/*
 * Abstract binding holding an icon and three text views, all stored once from the constructor, and
 * a protected OnStreetSubscriptionZoneRateItem field; no setter is declared here, so how the item
 * is assigned and shown is up to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.onstreet.OnStreetSubscriptionZoneRateItem;

public abstract class IconThreeTextBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final TextView tertiaryText;

  protected OnStreetSubscriptionZoneRateItem viewModel;

  protected IconThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }
}
