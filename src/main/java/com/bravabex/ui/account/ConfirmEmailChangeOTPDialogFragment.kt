/*
 * Hosts the email-change OTP confirmation screen as a full-screen dialog. It builds an
 * EmailOtpViewModel for the target email from the navigation arguments and binds it to the layout.
 * It also implements the view callbacks, which show toasts and dialogs, record analytics events
 * and navigate back to editAccountFragment. The view model's view reference is set in onResume and
 * cleared in onPause, so it points at this fragment only while the fragment is resumed.
 */
package com.bravabex.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseDialogFragment
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.live.R
import com.bravabex.ui.view.NeoDialogBuilder
import app.databinding.ValidateAccountCodeBinding
import app.account.ConfirmEmailChangeOTPDialogFragmentArgs
import app.account.EditEmailConfirmViewModelFactory
import errors.ErrorMapper
import javax.inject.Inject
import toast.Toaster
import androidx.navigation.fragment.findNavController

class ConfirmEmailChangeOTPDialogFragment : BaseDialogFragment(), EmailOtpViewModel.View {

    private lateinit var binding: ValidateAccountCodeBinding
    private lateinit var viewModel: EmailOtpViewModel

    /**
     * Arguments are required. A fragment created without them throws IllegalStateException the
     * first time args is read, which happens inside the view model factory.
     */
    private val args: ConfirmEmailChangeOTPDialogFragmentArgs by androidx.navigation.NavArgsLazy(ConfirmEmailChangeOTPDialogFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    @Inject
    lateinit var viewModelFactory: EditEmailConfirmViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The anonymous factory ignores modelClass and returns the injected factory's model for
        // args.targetEmail. The unchecked cast holds only because get asks for EmailOtpViewModel.
        // If the provider already stores an instance for this fragment, it reuses it and the
        // factory is not called.
        val viewModel = ViewModelProvider(this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.create(args.targetEmail) as T
                }
            }
        ).get(EmailOtpViewModel::class.java)
        // The view model is registered as an observer only if it implements LifecycleObserver. Its
        // lifecycle hooks then follow this fragment's lifecycle.
        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel)
        }

        this.viewModel = viewModel
        // binding is already assigned here because onCreateView runs before onViewCreated.
        binding.viewModel = this.viewModel

        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        analytics.screen(Analytics.ScreenName.CONFIRM_EMAIl_FORM)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ValidateAccountCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // viewModel is assigned in onViewCreated, which runs before onResume, so the lateinit is
        // set by now.
        viewModel.view = this
    }

    override fun onPause() {
        super.onPause()
        viewModel.view = null
    }

    /**
     * This only records the submit event; no progress indicator is shown.
     */
    override fun showLoading() {
        analytics.track(Analytics.SegmentEvents.CONFIRM_EMAIL_SUBMIT)
    }

    override fun showAccountExists(email: String) {
        analytics.track(
            Analytics.SegmentEvents.CONFIRM_EMAIL_ERROR,
            EventProperties.accountExistsProperties()
        )
        NeoDialogBuilder(requireContext())
            .setIcon(R.drawable.img_warning)
            .addMessage(getString(R.string.email_change_collision, email))
            .addSecondaryButton(R.string.understand_button) {
                // Because inclusive is false, the back stack is popped down to editAccountFragment
                // and that fragment stays on it.
                findNavController().popBackStack(R.id.editAccountFragment, false)
            }
            .show2()
    }

    override fun onEmailChanged() {
        analytics.track(Analytics.SegmentEvents.CONFIRM_EMAIL_SUCCESS)
        Toaster.makeText(requireContext(), R.string.login_email_validated_successfully).show()
        // Success uses the same navigation target as the collision dialog's button.
        findNavController().popBackStack(R.id.editAccountFragment, false)
    }

    override fun showOtpRequired() {
        Toaster.makeText(requireContext(), R.string.login_code_sent_successfully, Toast.LENGTH_LONG).show()
        analytics.track(Analytics.SegmentEvents.CONFIRM_EMAIL_RESEND_CODE)
    }

    /**
     * Both the dialog icon and the message come from ErrorMapper for the given throwable, and the
     * error is then tracked with properties derived from it.
     */
    override fun onError(throwable: Throwable) {
        NeoDialogBuilder(requireContext())
            .setIcon(ErrorMapper.iconRes(throwable))
            .addMessageRes(ErrorMapper.messageRes(throwable))
            .addButtonRes(R.string.dialog_ok)
            .show2()
        analytics.track(
            Analytics.SegmentEvents.CONFIRM_EMAIL_ERROR,
            EventProperties.thrownProperties(throwable)
        )
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so the size is set here to fill the screen in
        // both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
