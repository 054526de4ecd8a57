/*
 * Abstract binding that holds an AccessModeItem, which subclasses store and bind through
 * setViewModel. It exposes no views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.order.details.AccessModeItem;

public abstract class ItemBinding5 extends ViewDataBinding {

    protected AccessModeItem mViewModel;

    protected ItemBinding5(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(AccessModeItem item);
}
