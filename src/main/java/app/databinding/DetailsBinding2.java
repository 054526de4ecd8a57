/*
 * Abstract view binding that only carries a DrameRexPlainText model field for subclasses; it
 * declares no views and no setter of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dramerex.DrameRexPlainText;

public abstract class DetailsBinding2 extends ViewDataBinding {
  
  protected DrameRexPlainText mDetailsModel;
  
  protected DetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
