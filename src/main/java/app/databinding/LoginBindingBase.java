/*
 * Abstract binding base for the login screen: it keeps the card, the frame container and the
 * sign-in and sign-up tabs in public fields, and subclasses attach a LoginViewModel through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.bravabex.ui.login.LoginViewModel;

public abstract class LoginBindingBase extends ViewDataBinding {
    public final CardView cardView;
    public final FrameLayout container;
    public final TabItem signInTab;
    public final TabItem signUpTab;
    protected LoginViewModel mViewModel;

    public abstract void setViewModel(LoginViewModel loginViewModel);

    /**
     * Arguments run card, container, sign-in tab, then sign-up tab.
     */
    protected LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, FrameLayout container, TabItem signInTab, TabItem signUpTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.container = container;
        this.signInTab = signInTab;
        this.signUpTab = signUpTab;
    }
}
