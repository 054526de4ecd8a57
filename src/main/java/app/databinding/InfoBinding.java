/*
 * Abstract binding base for a row with a title text, a detail text and an arrow image, plus a
 * DrameRexTitle slot in the field item. The constructor forwards the first three arguments to
 * ViewDataBinding and stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dramerex.DrameRexTitle;

public abstract class InfoBinding extends ViewDataBinding {
  protected DrameRexTitle item;

  public final TextView titleView;

  public final TextView detailView;

  public final ImageView arrowView;

  protected InfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView detailView, ImageView arrowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.detailView = detailView;
    this.arrowView = arrowView;
  }
}
