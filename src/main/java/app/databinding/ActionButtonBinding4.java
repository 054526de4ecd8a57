/*
 * Holds a layout binding whose only view is a MaterialButton, kept in a public final field, plus a
 * protected ActionViewModel slot that subclasses fill and read when they bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bravabex.ui.commons.ActionViewModel;

public abstract class ActionButtonBinding4 extends ViewDataBinding {

    // views
    public final MaterialButton button;
    // variables
    protected ActionViewModel mViewModel;

    protected ActionButtonBinding4(Object bindingComponent, View root, int localFieldCount
        , MaterialButton button
        ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }
}
