/*
 * Abstract view binding that holds a SpinnerWrapperBinding as its model field for subclasses, with
 * no view fields or setter declared here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.input.SpinnerWrapperBinding;

public abstract class EmptyStatusBinding extends ViewDataBinding {
  
  protected SpinnerWrapperBinding mStatusModel;
  
  protected EmptyStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
