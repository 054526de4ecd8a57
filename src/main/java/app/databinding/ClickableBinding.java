/*
 * Abstract binding base with no exposed views. Its state is an enabled flag and a click handler,
 * each set through an abstract setter that subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableBinding extends ViewDataBinding {

    protected boolean mEnabled;
    protected View.OnClickListener mClickHandler;

    protected ClickableBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setEnabled(boolean value);

    public abstract void setClickHandler(View.OnClickListener value);
}
