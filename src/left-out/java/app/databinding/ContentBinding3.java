/*
 * Abstract data-binding base that only keeps a ContentModel for subclasses and hands its
 * constructor arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.input.ContentModel;

public abstract class ContentBinding3 extends ViewDataBinding {
  protected ContentModel content;

  protected ContentBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
