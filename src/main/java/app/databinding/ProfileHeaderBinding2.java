/*
 * Abstract data-binding base exposing a title, icon and subtitle view and holding a
 * SuggestionRowItem; it declares no setter, so a subclass decides how the item is assigned and
 * bound.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import places.SuggestionRowItem;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {
  protected SuggestionRowItem mItem;

  public final TextView title;

  public final ImageView icon;

  public final TextView subtitle;

  protected ProfileHeaderBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, ImageView icon, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
  }
}
