/*
 * Abstract binding that exposes no views and keeps its view model in a protected field. Subclasses
 * must implement setViewModel to store and bind that model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.login.ChangeTempPasswordViewModel;

/**
 * Base for bindings whose view model is ChangeTempPasswordViewModel.
 */
public abstract class LoginBinding7 extends ViewDataBinding {

    protected ChangeTempPasswordViewModel mViewModel;

    protected LoginBinding7(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ChangeTempPasswordViewModel item);
}
