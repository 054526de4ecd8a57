/*
 * Abstract data-binding base for a layout whose one exposed view is a MaterialButton. Subclasses
 * bind it from the ActionViewModel held in mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bravabex.ui.commons.ActionViewModel;

public abstract class ActionButtonBinding6 extends ViewDataBinding {

    public final MaterialButton button;

    protected ActionViewModel mViewModel;

    protected ActionButtonBinding6(Object bindingComponent, View root, int localFieldCount, MaterialButton button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }
}
