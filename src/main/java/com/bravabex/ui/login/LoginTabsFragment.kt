/*
 * Hosts both tabs in one card and swaps the form layout whenever the view model's titleResId
 * changes, binding each inflated form to the shared LoginViewModel. The view model is created once
 * per fragment from the navigation arguments and observes the fragment lifecycle. It talks back
 * through LoginViewModel.View only between onResume and onPause. signedUp, set when the code
 * dialog confirms a new account, decides whether the hand-over to LoginFlowActivity.enterApp goes
 * through the sign-up steps.
 */
package com.bravabex.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.LoginBindingBase
import app.login.wiring.LoginTabsFragmentArgs
import app.login.wiring.LoginViewModelFactory
import base.BaseFragment
import com.bravabex.live.BR
import com.bravabex.live.R
import com.bravabex.ui.password.ForgotPasswordActivity
import com.bravabex.ui.tos.TosActivity
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import observables.toObservable

/**
 * Sign-up (tab 0) and sign-in (tab 1) with email and password, or with Google or Apple; each tab
 * shows its form in the card, both bound to the same [LoginViewModel].
 */
class LoginTabsFragment : BaseFragment(), LoginViewModel.View, ValidateAccountWithCodeDialogFragment.Callbacks {

    @Inject
    lateinit var viewModelFactory: LoginViewModelFactory

    private val args: LoginTabsFragmentArgs by navArgs()
    private lateinit var viewModel: LoginViewModel
    private lateinit var binding: LoginBindingBase
    private var tabs: Disposable? = null
    /** Set once a new account is confirmed: its first sign-in goes on to the sign-up steps. */
    private var signedUp = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory runs only when the ViewModelProvider has no stored LoginViewModel for this
        // fragment, so args.state and args.promoCode count only on first creation.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.createLoginViewModel(args.state, args.promoCode) as T
        })[LoginViewModel::class.java]
        // A login passed in the arguments prefills the email, and it is set again on every
        // onCreate, including after recreation.
        args.login?.let { viewModel.email.set(it) }
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_tabs, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // distinctUntilChanged means the form is rebuilt only when the tab really changes.
        tabs = viewModel.titleResId.toObservable().distinctUntilChanged().subscribe(::showTab)
        return binding.root
    }

    private fun showTab(index: Int) {
        // The old form is removed before the new one is attached with attachToRoot true, so the
        // card holds a single form; any index other than 1 shows the sign-up form.
        binding.container.removeAllViews()
        val form: ViewDataBinding = DataBindingUtil.inflate(layoutInflater,
            if (index == 1) R.layout.fragment_signin else R.layout.fragment_signup, binding.container, true)
        form.setVariable(BR.viewModel, viewModel)
        form.lifecycleOwner = viewLifecycleOwner
    }

    override fun onResume() {
        super.onResume()
        // Pairs with onPause, so the view model holds this fragment only between the two calls.
        viewModel.setView(this)
    }

    override fun onPause() {
        viewModel.setView(null)
        super.onPause()
    }

    override fun onDestroyView() {
        // The tab subscription is made per view, so it is disposed with the view rather than in
        // onDestroy.
        tabs?.dispose()
        super.onDestroyView()
    }

    private fun showMessage(resId: Int) {
        AlertDialog.Builder(requireContext()).setMessage(resId).setPositiveButton(R.string.dialog_ok, null).show()
    }

    /**
     * Casts the host, so this throws if the fragment is not inside LoginFlowActivity.
     */
    private val flow get() = requireActivity() as LoginFlowActivity

    override fun navigateToForgotPassword(email: String?) = startActivity(ForgotPasswordActivity.createIntent(requireContext()))
    /**
     * Goes to the terms screen and passes signedUp as the signUp argument that LoginTosFragment
     * reads when entering the app.
     */
    override fun onSignInFailed() = findNavController().navigate(R.id.loginTosFragment, bundleOf("signUp" to signedUp))
    override fun openSignUp(promoCode: String?, promoCodeType: String?) = flow.enterApp(true, promoCode, promoCodeType)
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
    override fun onVerificationCodeRequired(loginState: String) =
        ValidateAccountWithCodeDialogFragment.newInstance(loginState).show(childFragmentManager, CODE_DIALOG)
    override fun onNewPasswordRequired(loginState: String) = findNavController().navigate(R.id.loginTempPasswordFragment)
    override fun onPasswordResetRequired(loginState: String) = navigateToForgotPassword(loginState)
    /**
     * When signedUp is true the user goes through SignupFlowActivity; when it is false they go
     * straight to HomeActivity.
     */
    override fun onUserSignedIn() = flow.enterApp(signedUp)

    /** The new account is confirmed: it signs in with the password typed for it. */
    override fun onAccountValidated(login: String) {
        // Set before signIn2, so a sign-in that completes afterwards is routed through the sign-up
        // steps.
        signedUp = true
        viewModel.signIn2()
    }

    private companion object {
        const val CODE_DIALOG = "validate_account"
    }
}
