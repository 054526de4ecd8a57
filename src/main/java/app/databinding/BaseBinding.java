/*
 * Adds a protected ActionViewModel field to ViewDataBinding and nothing else; the constructor only
 * forwards its arguments to the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.commons.ActionViewModel;

/**
 * Base for bindings that hold an ActionViewModel model.
 */
public abstract class BaseBinding extends ViewDataBinding {

    protected ActionViewModel model;

    protected BaseBinding(Object component,
                          View root,
                          int fieldCount) {
        super(component, root, fieldCount);
    }
}
