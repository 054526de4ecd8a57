/*
 * Holds the views of a sign-in layout, namely a back button, a LoadingButton, a separator, the
 * forgotText text and two switches, plus a TosViewModel that a subclass sets and binds through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.login.TosViewModel;
import com.bravabex.ui.util.view.LoadingButton;
import com.bravabex.ui.view.LineSeparatorView;

public abstract class LoginBinding2 extends ViewDataBinding {
    // views
    public final SwitchCompat biometricSwitch;
    public final ImageButton backButton;
    public final TextView forgotText;
    public final LoadingButton loginButton;
    public final SwitchCompat rememberSwitch;
    public final LineSeparatorView separator;
    // variables
    protected TosViewModel viewModel;

    /**
     * The parameter order differs from the field order, so a subclass passes views by position:
     * back button, login button, separator, remember switch, forgotText, biometric switch.
     */
    protected LoginBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, LoadingButton loginButton, LineSeparatorView separator, SwitchCompat rememberSwitch, TextView forgotText, SwitchCompat biometricSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.loginButton = loginButton;
        this.separator = separator;
        this.rememberSwitch = rememberSwitch;
        this.forgotText = forgotText;
        this.biometricSwitch = biometricSwitch;
    }

    public abstract void setViewModel(TosViewModel viewModel);

}
