/*
 * Abstract binding for an item layout driven by an InfoActionItem. Subclasses implement setModel
 * to store and bind it, and getModel returns the stored mModel, which is null before one is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.commons.InfoActionItem;

public abstract class BaseItemBinding extends ViewDataBinding{
    protected InfoActionItem mModel;
    protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setModel(InfoActionItem Model);

    public InfoActionItem getModel() {
        return mModel;
    }
}
