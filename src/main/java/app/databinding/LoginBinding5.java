/*
 * Defines the binding for a login form: an email input, login and sign-up buttons, a LoadingButton
 * and an error text view. A LoginViewModel is kept in the field viewModel and set through the
 * abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.bravabex.ui.login.LoginViewModel;
import com.bravabex.ui.util.view.LoadingButton;

public abstract class LoginBinding5 extends ViewDataBinding {

    // views
    public final LoadingButton loadingButton;
    public final MaterialButton loginButton;
    public final MaterialButton signUpButton;
    public final TextView errorView;
    public final TextInputEditText emailInput;
    // variables
    protected LoginViewModel viewModel;

    /**
     * The email input is the first parameter but the last field assigned, so subclasses must
     * follow this parameter order.
     */
    protected LoginBinding5(Object bindingComponent, View root, int localFieldCount
        , TextInputEditText emailInput
        , LoadingButton loadingButton
        , MaterialButton loginButton
        , MaterialButton signUpButton
        , TextView errorView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.loadingButton = loadingButton;
        this.loginButton = loginButton;
        this.signUpButton = signUpButton;
        this.errorView = errorView;
        this.emailInput = emailInput;
    }

    public abstract void setViewModel(LoginViewModel viewModel);

}
