/*
 * Shows the form for requesting a password reset. The fragment creates its view model through the
 * injected factory, binds it to the layout, and acts as its listener only between onResume and
 * onPause. Validation and other errors become dialogs, and success navigates to the email-sent
 * destination carrying the entered email.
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
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import passwordflow.FormViewModelFactory
import app.databinding.ForgotPasswordFormBinding
import errors.ErrorMapper
import androidx.navigation.fragment.findNavController

class ForgotPasswordFormFragment : BaseFragment(), ForgotPasswordFormViewModel.Listener {

    lateinit var viewModelFactory: FormViewModelFactory
    lateinit var analytics: Analytics

    private lateinit var binding: ForgotPasswordFormBinding
    private lateinit var viewModel: ForgotPasswordFormViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        if (!::binding.isInitialized || binding.root.parent != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password_email, container, false)
            binding.root
        } else {
            binding.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs in onViewCreated, after the binding exists. The factory lambda runs only if no
        // view model is stored yet for this fragment.
        val model = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.create() as T
        }).get(ForgotPasswordFormViewModel::class.java)
        // The view model is added as a lifecycle observer only when its type implements
        // LifecycleObserver.
        if (model is LifecycleObserver) {
            lifecycle.addObserver(model)
        }
        viewModel = model
        binding.setViewModel(viewModel)
    }

    override fun onPause() {
        super.onPause()
        // Clearing the listener keeps callbacks from opening dialogs or navigating while the
        // fragment is not resumed.
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
        analytics.screen(Analytics.ScreenName.LOST_PASSWORD_FORM)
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

    override fun onSuccess(email: String) {
        // FormDirections builds the action together with the email argument that EmailSentArgs
        // reads on the next screen.
        findNavController().navigate(
            FormDirections.toSuccess(email)
        )
    }

    companion object
}
