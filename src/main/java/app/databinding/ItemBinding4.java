/*
 * Abstract view binding holding a RightConditionsItem in mItemModel; subclasses implement
 * setItemModel, and no views are exposed from this class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.right.ui.RightConditionsItem;

public abstract class ItemBinding4 extends ViewDataBinding {
  
  protected RightConditionsItem mItemModel;
  
  protected ItemBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  
  public abstract void setItemModel(RightConditionsItem itemModel);
}
