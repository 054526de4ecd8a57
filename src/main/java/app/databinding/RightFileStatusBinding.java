/*
 * Abstract binding base without view fields that holds a RightStatusPresentation and leaves
 * setViewModel for subclasses to implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.right.ui.RightStatusPresentation;

public abstract class RightFileStatusBinding extends ViewDataBinding {
    protected RightStatusPresentation viewModel;

    public abstract void setViewModel(RightStatusPresentation rightStatusPresentation);

    protected RightFileStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
