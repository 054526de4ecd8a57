/*
 * Base binding for the account code validation dialog, holding the code input, two LoadingButton
 * views, the toolbar and an AccountViewBindings model. The static inflate methods are the entry
 * point: the three-argument one passes the library's default component to the four-argument one,
 * which inflates the dialog_validate_account_with_code layout through
 * ViewDataBinding.inflateInternal. getViewModel returns what a subclass stored through
 * setViewModel, or null before that.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.bravabex.ui.util.view.LoadingButton;

import app.account.AccountViewBindings;

public abstract class ValidateAccountCodeBinding extends androidx.databinding.ViewDataBinding {

    public final TextInputEditText codeInput;
    public final LoadingButton submitButton;
    public final Toolbar toolbar;
    public final LoadingButton verifyButton;
    protected AccountViewBindings viewModel;

    /**
     * The arguments come as submitButton, codeInput, verifyButton, toolbar, which differs from the
     * field order, so a subclass must keep this order.
     */
    protected ValidateAccountCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LoadingButton submitButton
            , TextInputEditText codeInput
            , LoadingButton verifyButton
            , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.codeInput = codeInput;
        this.verifyButton = verifyButton;
        this.toolbar = toolbar;
    }

    public static ValidateAccountCodeBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ValidateAccountCodeBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot, Object component) {
        // The typed result depends on this layout resource being bound to a
        // ValidateAccountCodeBinding subclass; inflateInternal returns the binding for the layout
        // it inflates.
        return androidx.databinding.ViewDataBinding.<ValidateAccountCodeBinding>inflateInternal(inflater
                , com.bravabex.live.R.layout.dialog_validate_account_with_code, root, attachToRoot, component);
    }

    public abstract void setViewModel(AccountViewBindings viewModel);

    public AccountViewBindings getViewModel() {
        return viewModel;
    }

}
