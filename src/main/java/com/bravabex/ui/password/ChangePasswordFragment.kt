/*
 * Shows the change-password form bound to a ChangePasswordViewModel and turns that view model's
 * callbacks into dialogs or navigation. onCreateView inflates the binding first, then
 * onActivityCreated obtains the view model and hands it to the binding, so the binding must
 * already exist at that step. The fragment is the listener only between onResume and onPause, so
 * results that arrive while it is paused reach no one.
 */
package com.bravabex.ui.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import app.databinding.ChangePasswordBinding
import errors.ErrorMapper
import passwordflow.ChangePasswordViewModelFactory
import base.BaseFragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

class ChangePasswordFragment : BaseFragment(), ChangePasswordViewModel.ChangePasswordListener {

    /**
     * It is read in onActivityCreated and is lateinit, so it must be set before then or the access
     * throws.
     */
    lateinit var viewModelFactory: ChangePasswordViewModelFactory

    private lateinit var viewModel: ChangePasswordViewModel

    private lateinit var binding: ChangePasswordBinding

    lateinit var analytics: Analytics

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The factory ignores modelClass and casts whatever viewModelFactory.create() returns;
        // ViewModelProvider keeps the instance across configuration changes, so create runs only
        // when none is held for this fragment.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create() as T
            }
        }).get(ChangePasswordViewModel::class.java)

        // Adding the observer delivers the view model's ON_CREATE handler, which builds the
        // submit-enabled stream.
        lifecycle.addObserver(viewModel)
        binding.setViewModel(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An existing binding is reused and its old root is returned again; a new one is inflated
        // only when that root is still attached to a parent.
        if (::binding.isInitialized) {
            if (binding.root.parent != null) {
                binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false)
            }
        } else {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false)
        }

        return binding.root
    }

    override fun onInvalidPassword() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_name)
            .setMessage(getString(R.string.password_not_valid))
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }

    override fun onError(error: Throwable) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_name)
            .setMessage(ErrorMapper.messageOf(error))
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }

    override fun onSuccess() {
        // Popping changePasswordFragment inclusively leaves the success screen with no form
        // beneath it, so back does not return to the form.
        findNavController().navigate(ChangePasswordDirections.toSuccess(), NavOptions.Builder()
            .setPopUpTo(R.id.changePasswordFragment, true).build())
    }

    override fun onEmailLoaded(email: String) {
        findNavController().navigate(ChangePasswordDirections.toForgotPassword())
    }

    override fun onPause() {
        super.onPause()
        // Clearing the listener stops dialogs and navigation from a paused fragment; the view
        // model's null-safe calls drop callbacks made in the meantime.
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
        analytics.screen(Analytics.ScreenName.CHANGE_PASSWORD_FORM)
    }

    companion object {
    }
}
