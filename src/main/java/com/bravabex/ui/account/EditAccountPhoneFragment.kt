/*
 * Hosts the phone form: the injected factory builds the view model from the current phone passed
 * as a navigation argument, and the fragment answers its listener calls by opening the policy
 * page, going back when done, or showing a mapped error. The listener is attached only between
 * onResume and onPause.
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
import app.account.EditAccountPhoneFragmentArgs
import app.account.EditPhoneViewModelFactory
import app.databinding.EditPhoneBinding
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import errors.ErrorMapper

/**
 * Phone number form: save a new number or remove the current one.
 */
class EditAccountPhoneFragment : BaseFragment(), EditPhoneViewModel.Listener {

    /**
     * Injected fields; they must be set before onViewCreated and onResume, or reading them throws.
     */
    lateinit var analytics: Analytics

    lateinit var phonePresenter: EditPhoneViewModelFactory

    private val args: EditAccountPhoneFragmentArgs by navArgs()
    private lateinit var binding: EditPhoneBinding
    private lateinit var viewModel: EditPhoneViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_phone_change, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory runs only when the fragment scope holds no view model yet, so a recreated
        // view keeps the first phone number.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = phonePresenter.create(args.currentPhone) as T
        })[EditPhoneViewModel::class.java]
        binding.viewModel = viewModel
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
        analytics.screen(Analytics.ScreenName.CHANGE_PHONE_FORM)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setListener(null)
    }

    /**
     * Opens the policy URL in the app's web view destination.
     */
    override fun showPolicy(url: String) {
        findNavController().navigate(EditAccountPhoneDirections.toWebView(url))
    }

    /**
     * Called once the save or removal is done; returns to the previous screen.
     */
    override fun onFinished() {
        findNavController().navigateUp()
    }

    /**
     * The error is turned into a string resource; the dialog's OK button only closes it.
     */
    override fun onError(e: Throwable) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(ErrorMapper.messageRes(e))
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }
}
