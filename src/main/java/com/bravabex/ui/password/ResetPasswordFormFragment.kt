/*
 * Shows the reset-password form and turns the view model's outcomes into navigation or dialogs.
 * onCreateView inflates the binding first, then onActivityCreated builds the view model from the
 * email and nonce navigation arguments and attaches it. The fragment is the view model's listener
 * only between onResume and onPause. Every error path logs an analytics event with an error code
 * before it shows an alert titled with the app name.
 */
package com.bravabex.ui.password

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.live.R
import app.databinding.ResetPasswordBinding
import errors.ErrorMapper
import base.BaseFragment
import javax.inject.Inject
import passwordflow.ResetPasswordFormFragmentArgs as FormFragmentArgs
import passwordflow.ResetPasswordFormViewModelFactory

class ResetPasswordFormFragment : BaseFragment(), ResetPasswordFormViewModel.Listener {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ResetPasswordFormViewModelFactory

    companion object {
    }

    private val navArgs: FormFragmentArgs by navArgs()

    private lateinit var binding: ResetPasswordBinding
    private lateinit var viewModel: ResetPasswordFormViewModel

    /**
     * The pop is inclusive, so the form leaves the back stack and pressing back from the success
     * screen does not return to it.
     */
    override fun onResetSuccess() =
        findNavController().navigate(
            SuccessDirections.toSuccess(),
            NavOptions.Builder()
                .setPopUpTo(R.id.resetPasswordFormFragment, true)
                .build()
        )

    /**
     * Fixed error-code strings keep the expired nonce, invalid nonce and attempt-limit cases apart
     * in analytics.
     */
    override fun onNonceExpired() {
        analytics.track(
            Analytics.SegmentEvents.RESET_PASSWORD_ERROR,
            EventProperties.errorCodeProperties("nonce.expired")
        )

        AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_name)
            .setMessage(getText(R.string.nonce_expired))
            .setPositiveButton(R.string.dialog_ok, ::onNonceExpiredDialogOk)
            .show()
    }

    override fun onNonceInvalid() {
        analytics.track(
            Analytics.SegmentEvents.RESET_PASSWORD_ERROR,
            EventProperties.errorCodeProperties("nonce.not.valid")
        )

        AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_name)
            .setMessage(getText(R.string.nonce_not_valid))
            .setPositiveButton(R.string.dialog_ok, ::onNonceInvalidDialogOk)
            .show()
    }

    /**
     * The generic case uses the throwable's message as the error code, or "unknown" when the
     * message is null. ErrorMapper chooses the dialog text.
     */
    override fun onError(throwable: Throwable) {
        analytics.track(
            Analytics.SegmentEvents.RESET_PASSWORD_ERROR,
            EventProperties.errorCodeProperties(throwable.message ?: "unknown")
        )

        AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_name)
            .setMessage(ErrorMapper.toMessage(throwable))
            .setPositiveButton(R.string.dialog_ok, ::onGenericErrorDialogOk)
            .show()
    }

    override fun onTooManyAttempts() {
        analytics.track(
            Analytics.SegmentEvents.RESET_PASSWORD_ERROR,
            EventProperties.errorCodeProperties("tooManyAttempts")
        )

        AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_name)
            .setMessage(getString(R.string.account_too_many_attempts))
            .setPositiveButton(R.string.dialog_ok, ::onTooManyAttemptsDialogOk)
            .show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A custom factory is needed because the view model takes the navigation arguments as
        // constructor parameters. ViewModelProvider calls create only when no instance is stored
        // for this fragment, so the arguments are read once per view model lifetime. The unchecked
        // cast relies on viewModelFactory returning a ResetPasswordFormViewModel.
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return viewModelFactory.create(navArgs.email, navArgs.nonce) as T
                }
            }
        ).get(ResetPasswordFormViewModel::class.java)

        (viewModel as? LifecycleObserver)?.let { lifecycle.addObserver(it) }
        // binding is already set here because onCreateView runs before onActivityCreated.
        binding.setViewModel(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept across view recreation and inflated again only on first use, or when
        // its root is still attached to a parent, which would otherwise make it impossible to
        // return. Passing false leaves attaching the view to the fragment machinery.
        if (!::binding.isInitialized || binding.root.parent != null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_reset_password_form,
                container,
                false
            )
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Clearing the listener stops the view model from calling into a fragment that is not
        // resumed. Results that arrive while it is null are lost, not queued.
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        // The listener is restored and the screen event is logged on every resume, not only the
        // first.
        viewModel.setListener(this)
        analytics.screen(Analytics.ScreenName.RESET_PASSWORD_FORM)
    }

    private fun onNonceExpiredDialogOk(di: DialogInterface, i: Int) {

    }

    private fun onNonceInvalidDialogOk(di: DialogInterface, i: Int) {

    }

    private fun onGenericErrorDialogOk(di: DialogInterface, i: Int) {

    }

    private fun onTooManyAttemptsDialogOk(di: DialogInterface, i: Int) {

    }
}
