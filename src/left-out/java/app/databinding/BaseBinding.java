package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.action.ActionViewModel2;

/**
 * Base for bindings that hold an ActionViewModel2 model.
 */
public abstract class BaseBinding extends ViewDataBinding {

    protected ActionViewModel2 model;

    protected BaseBinding(Object component,
                          View root,
                          int fieldCount) {
        super(component, root, fieldCount);
    }
}
