/*
 * Abstract binding that only holds a TextSeparatorItem for subclasses. It declares no setter and
 * exposes no views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.commons.TextSeparatorItem;

public abstract class SubscriptionBindingBase extends ViewDataBinding {

    protected TextSeparatorItem mViewModel;

    protected SubscriptionBindingBase(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
