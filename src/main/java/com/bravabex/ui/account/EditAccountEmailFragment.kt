/*
 * Hosts the email change form: the layout is inflated through data binding, the injected factory
 * builds the view model from the current email passed as a navigation argument, and the fragment
 * answers the view actions by navigating or showing dialogs. The view model reaches the fragment
 * only between onResume and onPause.
 */
package com.bravabex.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.account.EditAccountEmailFragmentArgs
import app.account.EditEmailViewModelFactory
import app.databinding.EditEmailBinding
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import errors.ErrorMapper

/**
 * New email form; the sign-in service then sends a one-time code to the new address, which the
 * confirmation dialog asks for.
 */
class EditAccountEmailFragment : BaseFragment(), EditEmailViewModel.ViewActions {

    /**
     * Injected fields; they must be set before onViewCreated and onResume run, or reading them
     * throws.
     */
    lateinit var analytics: Analytics

    lateinit var emailPresenter: EditEmailViewModelFactory

    private val args: EditAccountEmailFragmentArgs by navArgs()
    private lateinit var binding: EditEmailBinding
    private lateinit var viewModel: EditEmailViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_email_change, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider keeps one instance per fragment scope, so the factory runs only when
        // none exists yet, and a recreated view reuses the view model built from the first email.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = emailPresenter.create(args.currentEmail) as T
        })[EditEmailViewModel::class.java]
        binding.viewModel = viewModel
    }

    override fun onResume() {
        super.onResume()
        // Cleared again in onPause, so the view model holds no reference to this fragment while it
        // is paused.
        viewModel.setListener(this)
        analytics.screen(Analytics.ScreenName.CHANGE_EMAIL_FORM)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setListener(null)
    }

    override fun showSuccess() {
        findNavController().navigateUp()
    }

    override fun showOtpPrompt(email: String) {
        // Goes to the confirmation step with the new email that must be verified.
        findNavController().navigate(EditAccountEmailDirections.gotoConfirmEmail(email))
    }

    /**
     * The error is turned into a string resource; the dialog's OK button only closes it.
     */
    override fun onError(error: Throwable) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(ErrorMapper.messageRes(error))
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }

    /**
     * Only records the submit event; no loading indicator is shown here.
     */
    override fun showLoading() {
        analytics.track(Analytics.SegmentEvents.CHANGE_EMAIL_SUBMIT)
    }

    /**
     * Opens the URL in the app's web view destination.
     */
    override fun openUrl(url: String) {
        findNavController().navigate(EditAccountEmailDirections.toWebView(url))
    }
}
