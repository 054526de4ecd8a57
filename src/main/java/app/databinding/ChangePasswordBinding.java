/*
 * Holds the views of a password-change layout, including a text input with its TextInputLayout, a
 * LoadingButton for submitting and a nested PasswordChipsBinding, plus a ChangePasswordViewModel
 * that a subclass sets and binds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravabex.ui.password.ChangePasswordViewModel;
import com.bravabex.ui.util.view.LoadingButton;

public abstract class ChangePasswordBinding extends ViewDataBinding {
    // views
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordInputLayout;
    public final LoadingButton submitButton;
    /**
     * A nested binding rather than a view, so its own views are reached through its fields.
     */
    public final PasswordChipsBinding toolbarLayout;
    // variables
    protected ChangePasswordViewModel viewModel;

    /**
     * Views are passed by position in this order: toolbar binding, submit button, input, input
     * layout.
     */
    protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, PasswordChipsBinding toolbarLayout, LoadingButton submitButton, TextInputEditText passwordInput, TextInputLayout passwordInputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.submitButton = submitButton;
        this.passwordInput = passwordInput;
        this.passwordInputLayout = passwordInputLayout;
    }

    public abstract void setViewModel(ChangePasswordViewModel viewModel);

}
