/*
 * Subclass constructors hand in the three text views and the icon in that order, and each is
 * stored once in a final field. The protected viewModel has no setter here, so subclasses decide
 * how it is assigned and applied.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dramerex.DrameRexTwoText;

/**
 * Abstract binding for three texts and an icon, bound to a DrameRexTwoText item.
 */
public abstract class ThreeTextIconBinding extends ViewDataBinding {
  public final TextView primaryText;

  public final TextView secondaryText;

  public final TextView tertiaryText;

  public final ImageView icon;

  protected DrameRexTwoText viewModel;

  protected ThreeTextIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText, TextView tertiaryText, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.icon = icon;
  }
}
