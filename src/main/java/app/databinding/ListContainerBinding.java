/*
 * Base binding that holds a LinearLayout container and an InfoActionItem. The item field is
 * protected with no getter, and setItem is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import ui.commons.InfoActionItem;

public abstract class ListContainerBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout container;

    protected InfoActionItem item;

    protected ListContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setItem(InfoActionItem item);

}
