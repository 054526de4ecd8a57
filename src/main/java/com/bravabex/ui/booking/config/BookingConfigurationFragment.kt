/*
 * Hosts the booking configuration screen. It inflates the data-bound layout and builds a
 * BookingConfigViewModel from the navigation arguments. It also acts as that model's Listener,
 * turning errors into dialogs and a valid submit into navigation to the finalize step. The
 * listener is set in onResume and cleared in onPause, so the model only calls back while the
 * screen is in the foreground. onViewCreated runs before onResume, so the lateinit model is always
 * set by the time the listener is attached.
 */
package com.bravabex.ui.booking.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.booking.BookingConfigFactory
import app.booking.BookingConfigurationFragmentArgs as BookingConfigFragmentArgs
import app.databinding.BookingConfigBinding
import com.bravabex.analytics.Analytics
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.view.NeoDialogBuilder
import ui.base.BaseLoginFragment
import javax.inject.Inject

class BookingConfigurationFragment : BaseLoginFragment(), BookingConfigViewModel.Listener {
    private val args: BookingConfigFragmentArgs by navArgs()
    private lateinit var binding: BookingConfigBinding
    private lateinit var viewModel: BookingConfigViewModel

    @Inject
    lateinit var viewModelFactory: BookingConfigFactory

    @Inject
    lateinit var analytics: Analytics

    override fun showErrorMessage(messageId: Int) {
        NeoDialogBuilder(requireContext())
            .addMessageRes(messageId)
            .addButtonRes(R.string.dialog_ok)
            .show()
    }

    /**
     * The unaliased BookingConfigurationFragmentArgs is the same-package class, because the
     * imported one is only visible under its alias. It carries the incoming asset, quote and
     * walking distance forward together with the chosen vehicle and address.
     */
    override fun navigateToFinalize(userAddress: UserPostalAddress, selectedVehicle: Car) {
        findNavController().navigate(
            BookingConfigurationFragmentArgs.create(
                args.assetSummary,
                args.quoteProposal,
                args.walkingDistanceInMeters,
                selectedVehicle,
                userAddress
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_booking_configure, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.listener = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.listener = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory runs only when the fragment holds no BookingConfigViewModel yet. On later
        // calls, such as after a configuration change, the existing instance is returned and the
        // arguments are not read again. The factory ignores modelClass, so it must only be asked
        // for this one type.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelFactory.create(
                    args.assetSummary,
                    args.quoteProposal,
                    args.selectedVehicle
                ) as T
            }
        }).get(BookingConfigViewModel::class.java).apply {
            // The model is added as an observer only when its class implements LifecycleObserver.
            if (this is LifecycleObserver) {
                lifecycle.addObserver(this)
            }
        }
        binding.setViewModel(viewModel)

        // Log Booking config fragment visited event
        analytics.screen(Analytics.ScreenName.BOOKING_CONFIG_DETAILS)
    }
}
