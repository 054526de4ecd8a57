/*
 * Abstract binding that holds a LinearLayout container and an InfoActionItem set through the
 * subclass's setItem; the constructor only stores the container and forwards the observable field
 * count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ui.commons.InfoActionItem;

public abstract class LinearContentBinding extends ViewDataBinding {

    protected InfoActionItem item;
    @NonNull
    public final LinearLayout container;

    protected LinearContentBinding(Object _tl, View _root, int _localFieldCount
        , LinearLayout container
        ) {
        super(_tl, _root, _localFieldCount);
        this.container = container;
    }
    public abstract void setItem(@Nullable InfoActionItem item);
}
