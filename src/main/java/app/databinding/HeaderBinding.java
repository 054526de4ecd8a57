/*
 * Abstract binding base for a layout with a close button, a title text, a subtitle text and an
 * icon, plus a FileAttachmentItem slot in mViewModel. The constructor hands the binding component,
 * root view and local field count to ViewDataBinding, then keeps the four views as public final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.right.ui.FileAttachmentItem;

public abstract class HeaderBinding extends ViewDataBinding {
  protected FileAttachmentItem mViewModel;

  public final ImageButton closeButton;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ImageView iconView;

  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, TextView titleView, TextView subtitleView, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
  }
}
