/*
 * Abstract data-binding base that holds a RequestedAttachmentItem for subclasses and passes its
 * construction arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.right.ui.RequestedAttachmentItem;

public abstract class FooterBinding extends ViewDataBinding {
  protected RequestedAttachmentItem content;

  protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
