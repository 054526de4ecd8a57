/*
 * Shows a full-screen dialog where the user enters a validation code for the login passed in its
 * arguments, or asks for a new code. The work is done by a view model built through an injected
 * factory in onViewCreated and bound to the layout. The fragment is the view model's listener only
 * between onResume and onPause, so results that arrive while it is paused reach no listener. On
 * success it shows a toast, dismisses itself, passes the login to the parent fragment or activity
 * through Callbacks, and tracks an analytics event.
 */
package com.bravabex.ui.login

import androidx.appcompat.app.AlertDialog.Builder as MessageDialogBuilder
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.ValidateAccountCodeBinding
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.Analytics.ScreenName
import com.bravabex.analytics.Analytics.SegmentEvents
import com.bravabex.live.R
import base.BaseDialogFragment
import app.login.wiring.ValidationCodeViewModelFactory
import javax.inject.Inject
import toast.Toaster

class ValidateAccountWithCodeDialogFragment : BaseDialogFragment(), ValidateAccountWithCodeViewModel.ViewModelListener {

    @Inject
    lateinit var viewModelFactory : ValidationCodeViewModelFactory

    @Inject
    lateinit var analytics : Analytics

    private lateinit var binding : ValidateAccountCodeBinding
    private lateinit var viewModel : ValidateAccountWithCodeViewModel

    companion object {

        private const val ARG_LOGIN = "ARG_LOGIN"

        /**
         * Stores the login in the arguments Bundle so that it survives recreation of the fragment,
         * and loginArgument reads it back from there.
         */
        fun newInstance(login : String) = ValidateAccountWithCodeDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_LOGIN, login)
            }
        }
    }

    /**
     * The !! throws if the fragment was built without newInstance, because ARG_LOGIN is then
     * absent.
     */
    private val loginArgument : String get() = requireArguments().getString(ARG_LOGIN)!!

    /**
     * Uses the parent fragment when it implements Callbacks and falls back to the activity
     * otherwise; the cast throws ClassCastException if the activity does not implement Callbacks
     * either.
     */
    val callbacks : Callbacks
        get() {
            if (parentFragment != null)
                if (parentFragment is Callbacks)
                    return parentFragment as Callbacks
                else
                    return activity as Callbacks
            else
                return activity as Callbacks
        }

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_validate_account_with_code, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The listener is cleared so the view model, which can outlive this view, does not call
        // back into a paused fragment.
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is stretched to full screen here because the window only exists once
        // the dialog has been created.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onSuccess() {
        Toaster.makeText(requireContext(), R.string.login_email_validated_successfully, Toast.LENGTH_LONG).show()
        dismiss()
        // The callback runs after dismiss(); the arguments stay readable, so loginArgument still
        // works here.
        callbacks.onAccountValidated(loginArgument)
        analytics.track(SegmentEvents.EMAIL_CONFIRMATION_SUCCEED)
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).run {
            setNavigationOnClickListener {
                dismiss()
            }
        }

        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            // ViewModelProvider calls this factory only when no view model is already stored for
            // this fragment, so a view model retained across recreation keeps the login it was
            // first given.
            override fun <T : ViewModel> create(modelClass : Class<T>) : T = viewModelFactory.createValidationCodeViewModel(loginArgument) as T
        }).get(ValidateAccountWithCodeViewModel::class.java)
                .apply {
                    // The view model is attached to the fragment's lifecycle only when it
                    // implements LifecycleObserver.
                    if (this is LifecycleObserver)
                        lifecycle.addObserver(this)
                }
        binding.setViewModel(viewModel)
        analytics.screen(ScreenName.EMAIL_CONFIRMATION)
    }

    override fun showError(messageResId : Int, titleResId : Int) {
        MessageDialogBuilder(requireContext()).setMessage(messageResId)
                .setPositiveButton(R.string.dialog_ok, null).show()
    }

    override fun onCodeSent() {
        Toaster.makeText(requireContext(), R.string.login_code_sent_successfully, Toast.LENGTH_LONG).show()
        analytics.track(SegmentEvents.EMAIL_CONFIRMATION_SEND_CODE)
    }

    // Fills in the code and submits it on a later pass of the handler's message loop
    fun submitCode(code : String) {
        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one.
        Handler().post {
            viewModel.email.set(code)
            viewModel.onLogoutClicked()
        }
    }

    /**
     * Implemented by the host parent fragment or activity, which receives the login once it is
     * validated.
     */
    interface Callbacks {
        fun onAccountValidated(login : String)
    }
}
