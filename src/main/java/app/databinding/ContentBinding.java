/*
 * Abstract binding base that only holds a right status presentation model for subclasses; it
 * declares no views of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.right.ui.RightStatusPresentation;

public abstract class ContentBinding extends ViewDataBinding {

  protected RightStatusPresentation contentModel;

  protected ContentBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
