/*
 * Shows the purchase confirmation built by OnStreetSuccessViewModel from the order, zone and rate
 * arguments, and answers the model's two requests. A notification prompt offers to open the
 * notification center through NotificationHelper, and continuing navigates to the departure
 * destination. The listener is attached only while resumed.
 */
package com.bravabex.ui.onstreet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.OnStreetSuccessBinding
import app.onstreet.OnStreetSuccessFragmentArgs
import app.onstreet.OnStreetSuccessViewModelFactory
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.data.util.NotificationHelper
import com.bravabex.live.R
import com.bravabex.ui.view.NeoDialogBuilder
import javax.inject.Inject

/**
 * Confirmation after an on-street purchase, with the reminder toggle; continuing ends the flow.
 */
class OnStreetSuccessFragment : BaseFragment(), OnStreetSuccessViewModel.Listener {

    @Inject lateinit var viewModelFactory: OnStreetSuccessViewModelFactory
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var notificationHelper: NotificationHelper

    private val args by navArgs<OnStreetSuccessFragmentArgs>()
    private lateinit var binding: OnStreetSuccessBinding
    private lateinit var viewModel: OnStreetSuccessViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onstreet_confirm, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.screen(Analytics.ScreenName.ON_STREET_SUCCESS)
        // The provider keeps one model for this fragment. The factory builds it from args.order,
        // args.onStreetZone and args.onStreetRate, regardless of the requested class.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.createViewModel(args.order, args.onStreetZone, args.onStreetRate) as T
        })[OnStreetSuccessViewModel::class.java]
        lifecycle.addObserver(viewModel)
        // The layout's variable is named onStreetSuccessViewModel, so data binding generates this
        // setter rather than setViewModel.
        binding.setOnStreetSuccessViewModel(viewModel)
    }

    override fun onResume() {
        super.onResume()
        viewModel.listener = this
    }

    override fun onPause() {
        super.onPause()
        viewModel.listener = null
    }

    override fun showNotificationPrompt() {
        NeoDialogBuilder(requireContext())
            .addMessageRes(R.string.onstreet_notification_reminder_body)
            .addPrimaryButton(R.string.dialog_ok) { notificationHelper.gotoNotificationCenter(requireContext()) }
            .show2()
    }

    override fun navigateToNext() {
        // Navigates by destination id to the departure destination.
        findNavController().navigate(R.id.departure)
    }
}
