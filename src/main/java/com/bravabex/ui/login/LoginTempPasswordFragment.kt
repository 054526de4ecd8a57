/*
 * Binds fragment_login_change_temp_password to a ChangeTempPasswordViewModel and listens for its
 * result while resumed. A changed password with the terms already accepted enters the app as a
 * plain sign-in; otherwise the user moves to the terms screen, and errors show as an alert.
 */
package com.bravabex.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.LoginBinding7
import app.login.wiring.ChangePasswordViewModelFactory
import base.BaseFragment
import com.bravabex.live.R
import errors.ErrorMapper
import javax.inject.Inject

/**
 * Signed in with a temporary password: a new one replaces it, then the app opens (or first the
 * terms to accept).
 */
class LoginTempPasswordFragment : BaseFragment(), ChangeTempPasswordViewModel.Listener {

    @Inject
    lateinit var viewModelFactory: ChangePasswordViewModelFactory

    private lateinit var viewModel: ChangeTempPasswordViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Built in onCreateView, but the provider returns the same view model while this fragment
        // lives, so a new view reuses it.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.createChangePasswordViewModel() as T
        })[ChangeTempPasswordViewModel::class.java]
        val binding: LoginBinding7 = DataBindingUtil.inflate(inflater, R.layout.fragment_login_change_temp_password, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The listener is set only while resumed, so a result that arrives while paused is dropped
        // by the view model.
        viewModel.listener = this
    }

    override fun onPause() {
        viewModel.listener = null
        super.onPause()
    }

    override fun onPasswordChanged(tosAccepted: Boolean) {
        if (tosAccepted) (requireActivity() as LoginFlowActivity).enterApp(false)
        else findNavController().navigate(R.id.loginTosFragment)
    }

    override fun onError(throwable: Throwable) {
        // ErrorMapper turns the throwable into a string resource for the message.
        AlertDialog.Builder(requireContext()).setMessage(ErrorMapper.messageRes(throwable))
            .setPositiveButton(R.string.dialog_ok, null).show()
    }
}
