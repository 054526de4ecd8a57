package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.login.ChangePasswordViewModel2;

/**
 * Base for bindings whose view model is ChangePasswordViewModel2.
 */
public abstract class LoginBinding7 extends ViewDataBinding {

    protected ChangePasswordViewModel2 mViewModel;

    protected LoginBinding7(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ChangePasswordViewModel2 item);
}
