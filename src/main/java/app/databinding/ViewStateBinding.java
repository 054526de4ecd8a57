/*
 * Abstract binding base that only carries a protected CarFilterItem; CarFilterItemBinding extends
 * it and reads that item.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.expensereport.items.CarFilterItem;

public abstract class ViewStateBinding extends ViewDataBinding {
    protected CarFilterItem item;

    protected ViewStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
