/*
 * Abstract binding that exposes the layout's LinearLayout as the public container field and holds
 * an InfoActionItem in mModel. It declares no setter for mModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ui.commons.InfoActionItem;

public abstract class BaseLinearBinding2 extends ViewDataBinding{
    protected InfoActionItem mModel;
    public final LinearLayout container;
    protected BaseLinearBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
