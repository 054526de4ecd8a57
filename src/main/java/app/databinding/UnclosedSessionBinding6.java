/*
 * Abstract binding base with no exposed views, driven by an UnclosedSessionViewModel that
 * subclasses receive through their setViewModel implementation.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.session.unclosed.UnclosedSessionViewModel;

public abstract class UnclosedSessionBinding6 extends ViewDataBinding {

    protected UnclosedSessionViewModel mViewModel;

    protected UnclosedSessionBinding6(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(UnclosedSessionViewModel value);
}
