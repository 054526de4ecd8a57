/*
 * Abstract binding base that holds a TextInfoItem in hostData for subclasses and passes its
 * constructor arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.commons.TextInfoItem;

public abstract class BaseItemBinding2 extends ViewDataBinding {
  protected TextInfoItem hostData;

  protected BaseItemBinding2(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
