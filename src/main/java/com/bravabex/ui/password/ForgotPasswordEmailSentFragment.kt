/*
 * Shows the confirmation screen after a reset email is requested and lets the user ask for it
 * again. The email arrives as a navigation argument and is handed to the view model when that view
 * model is first created, and the view model is then bound to the layout. While resumed, the
 * fragment is the view model's listener and turns its callbacks into dialogs or a toast. On pause
 * the listener is cleared, so results that finish in between reach no one.
 */
package com.bravabex.ui.password

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import passwordflow.EmailSentArgs
import passwordflow.EmailSentViewModelFactory
import app.databinding.ForgotPasswordEmailSentBinding
import errors.ErrorMapper
import androidx.navigation.NavArgsLazy
import toast.Toaster

class ForgotPasswordEmailSentFragment : BaseFragment(), ForgotPasswordEmailSentViewModel.EmailSentListener {

    lateinit var viewModelFactory: EmailSentViewModelFactory
    lateinit var analytics: Analytics

    private lateinit var binding: ForgotPasswordEmailSentBinding
    private lateinit var viewModel: ForgotPasswordEmailSentViewModel

    /**
     * Arguments are read lazily on first use of args, and a fragment created without an arguments
     * bundle throws here.
     */
    private val args: EmailSentArgs by NavArgsLazy(EmailSentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        if (!::binding.isInitialized || binding.root.parent != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password_email_sent, container, false)
            binding.root
        } else {
            binding.root
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The factory ignores modelClass and runs only when this fragment's store holds no view
        // model yet, so after recreation the existing instance, with its original email, is
        // returned.
        val model = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.create(args.email) as T
        }).get(ForgotPasswordEmailSentViewModel::class.java)
        // This view model type implements LifecycleObserver, so the check passes and it is
        // registered on this fragment's lifecycle.
        if (model is LifecycleObserver) {
            lifecycle.addObserver(model)
        }
        viewModel = model
        binding.setViewModel(viewModel)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
        analytics.screen(Analytics.ScreenName.LOST_PASSWORD_SUCCESS)
    }

    override fun onError(t: Throwable) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_name)
            .setMessage(ErrorMapper.map(t))
            .setPositiveButton(R.string.dialog_ok) { dialog, which -> onErrorOk(dialog, which) }
            .show()
    }

    private fun onErrorOk(dialog: DialogInterface, which: Int) {
    }

    override fun onEmailNotValid() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_name)
            .setMessage(R.string.email_not_valid)
            .setPositiveButton(R.string.dialog_ok) { dialog, which -> onEmailNotValidOk(dialog, which) }
            .show()
    }

    private fun onEmailNotValidOk(dialog: DialogInterface, which: Int) {
    }

    override fun onResent() {
        Toaster.makeText(requireContext(), getString(R.string.email_resent), Toast.LENGTH_LONG).show()
    }

    companion object
}
