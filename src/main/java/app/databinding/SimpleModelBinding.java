package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dramerex.DrameRexHighlight;

/**
 * Base for a layout with no exposed views, driven by one DrameRexHighlight.
 */
public abstract class SimpleModelBinding extends ViewDataBinding {

    protected DrameRexHighlight mViewModel;

    protected SimpleModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Implementations store the highlight and request a rebind.
     */
    public abstract void setViewModel(DrameRexHighlight value);
}
