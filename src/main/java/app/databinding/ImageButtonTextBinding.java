/*
 * Declares a binding that pairs an image button with a text label for a file attachment item. The
 * item sits in a protected field with no setter here, so only subclass code assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.right.ui.FileAttachmentItem;

public abstract class ImageButtonTextBinding extends ViewDataBinding {
  public final ImageButton actionButton;

  public final TextView labelText;

  protected FileAttachmentItem viewModel;

  protected ImageButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton actionButton, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.labelText = labelText;
  }
}
