/*
 * Runs the same LoginViewModel as the sign-in tabs, always in SIGN_IN state, inside a dialog that
 * back presses and outside taps cannot cancel. Only a plain successful sign-in keeps the user
 * where they were, by dismissing the dialog. Every step the dialog does not handle (verification
 * code, new password, sign-up, failure, or the close cross) restarts LoginFlowActivity in a fresh
 * task. Messages show as alerts, and the view model reaches this dialog only while it is resumed.
 */
package com.bravabex.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.LoginToolbarBinding
import app.login.wiring.LoginViewModelFactory
import base.BaseDialogFragment
import com.bravabex.live.R
import com.bravabex.ui.password.ForgotPasswordActivity
import com.bravabex.ui.tos.TosActivity
import javax.inject.Inject

/**
 * Shown when the server refused the session: the sign-in form over the current screen, filled with
 * the account's email. Signing in closes it; closing it, or a sign-in that needs more steps, leaves
 * for the full sign-in flow.
 */
class ReSignInDialog : BaseDialogFragment(), LoginViewModel.View {

    @Inject
    lateinit var viewModelFactory: LoginViewModelFactory

    private lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drawn with AppTheme and no title bar.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme)
        // Not cancellable, so the user leaves only by signing in or through toSignInFlow.
        isCancelable = false
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.createLoginViewModel(LoginState.SIGN_IN) as T
        })[LoginViewModel::class.java]
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: LoginToolbarBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_signin_dialog, container, false)
        binding.setLoginViewModel(viewModel)
        binding.lifecycleOwner = this
        binding.toolbar.setNavigationIcon(R.drawable.cross_close)
        // The cross does not just dismiss the dialog; it restarts the sign-in flow.
        binding.toolbar.setNavigationOnClickListener { toSignInFlow() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.setView(this)
    }

    override fun onPause() {
        viewModel.setView(null)
        super.onPause()
    }

    private fun toSignInFlow() {
        startActivity(LoginFlowActivity.newIntent(requireContext(), LoginState.SIGN_IN)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // Dismissed after the flow is started.
        dismissDialog()
    }

    private fun showMessage(resId: Int) {
        AlertDialog.Builder(requireContext()).setMessage(resId).setPositiveButton(R.string.dialog_ok, null).show()
    }

    override fun navigateToForgotPassword(email: String?) = startActivity(ForgotPasswordActivity.createIntent(requireContext()))
    override fun onSignInFailed() = toSignInFlow()
    override fun openSignUp(promoCode: String?, promoCodeType: String?) = toSignInFlow()
    override fun showErrorMessage(resId: Int) = showMessage(resId)
    override fun showInvalidEmail() = showMessage(R.string.email_not_valid)
    override fun showInvalidPassword() = showMessage(R.string.password_not_valid)
    override fun showInvalidCredentials() = showMessage(R.string.login_invalid_credentials)
    override fun showAccountDisabled() = showMessage(R.string.login_account_disabled)
    override fun showAccountDoesNotExist() = showMessage(R.string.login_account_does_not_exist)
    override fun showAccountExists() = showMessage(R.string.login_account_exists)
    override fun showLegalText(url: String?) {
        url?.let { startActivity(TosActivity.createDirectUrlIntent(requireContext(), it)) }
    }
    override fun onVerificationCodeRequired(loginState: String) = toSignInFlow()
    override fun onNewPasswordRequired(loginState: String) = toSignInFlow()
    /**
     * Unlike the other extra steps, this keeps the dialog open beneath the reset screen.
     */
    override fun onPasswordResetRequired(loginState: String) = navigateToForgotPassword(loginState)
    /**
     * Success dismisses only the dialog and leaves the screen beneath as it was.
     */
    override fun onUserSignedIn() = dismissDialog()

    companion object {
        @JvmStatic
        fun create() = ReSignInDialog()
    }
}
