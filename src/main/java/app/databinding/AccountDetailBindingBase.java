/*
 * Holds the views of an account detail screen for data binding. A concrete subclass passes each
 * button, icon, text and progress view into the protected constructor, which stores them in public
 * final fields so callers can reach them directly. Attaching an AccountViewModel is left to the
 * abstract setViewModel, and the model is kept in a protected field for the subclass's binding
 * code.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.bravabex.ui.account.AccountViewModel;

public abstract class AccountDetailBindingBase extends ViewDataBinding {
    public final AppCompatButton a23HelpButton;
    public final AppCompatButton addressButton;
    public final AppCompatButton aboutButton;
    public final ImageView arrowIcon;
    public final AppCompatButton cancelButton;
    public final AppCompatButton changeButton;
    public final AppCompatButton confirmButton;
    public final AppCompatButton faqButton;
    public final ImageView helpIcon;
    public final AppCompatButton handsFreeButton;
    public final AppCompatButton logoutButton;
    public final AppCompatButton payDebtButton;
    public final ProgressBar progressBar;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton supportButton;
    public final TextView titleText;
    public final AppCompatButton tertiaryButton;
    public final TextView versionText;
    /**
     * Null until a subclass assigns it, which is what setViewModel is declared for.
     */
    protected AccountViewModel viewModel;

    /**
     * Declared abstract so each concrete binding decides how the model reaches its views.
     */
    public abstract void setViewModel(AccountViewModel accountViewModel);

    /**
     * Parameter order differs from field order, so a subclass must pass the views in exactly this
     * sequence; swapping two buttons of the same type compiles but wires the wrong views.
     * _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field tracking
     * by it.
     */
    protected AccountDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton faqButton, ImageView arrowIcon, TextView titleText, AppCompatButton addressButton, AppCompatButton aboutButton, ImageView helpIcon, AppCompatButton payDebtButton, AppCompatButton handsFreeButton, AppCompatButton logoutButton, AppCompatButton a23HelpButton, AppCompatButton changeButton, AppCompatButton cancelButton, AppCompatButton confirmButton, AppCompatButton secondaryButton, AppCompatButton tertiaryButton, ProgressBar progressBar, TextView versionText, AppCompatButton supportButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.faqButton = faqButton;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.addressButton = addressButton;
        this.aboutButton = aboutButton;
        this.helpIcon = helpIcon;
        this.payDebtButton = payDebtButton;
        this.handsFreeButton = handsFreeButton;
        this.logoutButton = logoutButton;
        this.a23HelpButton = a23HelpButton;
        this.changeButton = changeButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.progressBar = progressBar;
        this.versionText = versionText;
        this.supportButton = supportButton;
    }
}
