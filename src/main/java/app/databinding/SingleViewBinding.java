/*
 * Abstract data-binding base that only keeps a ContentModel for subclasses and forwards its
 * constructor arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.ContentModel;

public abstract class SingleViewBinding extends ViewDataBinding {
  protected ContentModel content;

  protected SingleViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
