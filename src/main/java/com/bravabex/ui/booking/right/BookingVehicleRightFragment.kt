/*
 * Connects InPurchaseVehicleRightAndAddressViewModel to a data-bound layout and acts as its
 * Navigator. The injected factory builds the view model from the navigation arguments. The view
 * model follows the view lifecycle and holds this fragment as navigator only from onResume to
 * onPause. Each Navigator call shows a dialog, opens the rights screen or moves on to booking
 * configuration with the chosen vehicle and address.
 */
package com.bravabex.ui.booking.right

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.input.showErrorDialog
import app.databinding.BookingVehicleRightsBinding
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.account.car.VehicleAndRight
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.account.right.RightManagementActivity
import com.bravabex.ui.booking.config.BookingConfigurationFragmentArgs
import com.bravabex.ui.subscription.InPurchaseVehicleRightAndAddressViewModel
import com.bravabex.ui.view.NeoDialogBuilder
import javax.inject.Inject
import subscription2.InPurchaseVehicleRightAndAddressViewModelFactory
import ui.base.BaseLoginFragment
import zendarex.BookingVehicleRightFragmentArgs

/**
 * Booking step for a quote that asks for a vehicle right: the user picks one of the vehicles
 * holding that right and a billing address, then goes on to prepare the purchase.
 */
class BookingVehicleRightFragment : BaseLoginFragment(),
    InPurchaseVehicleRightAndAddressViewModel.Navigator {

    @Inject
    lateinit var viewModelFactory: InPurchaseVehicleRightAndAddressViewModelFactory

    /**
     * Read from the fragment arguments on first access, once the fragment is attached.
     */
    private val args: BookingVehicleRightFragmentArgs by navArgs()
    private lateinit var binding: BookingVehicleRightsBinding
    private lateinit var viewModel: InPurchaseVehicleRightAndAddressViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_booking_vehicle_rights, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory ignores modelClass and always builds this view model from the arguments.
        // ViewModelProvider keeps the instance, so after recreation the same one is returned and
        // the factory does not run again.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.createViewModel(args.requestedVehicleRight, args.quoteProposal, args.assetSummary) as T
        })[InPurchaseVehicleRightAndAddressViewModel::class.java]
        // Observes the view lifecycle rather than the fragment's, so it follows the view being
        // created and destroyed.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        binding.setViewModel(viewModel)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setNavigator(this)
    }

    override fun onPause() {
        super.onPause()
        // Cleared so that the view model holds no reference to a paused fragment.
        viewModel.setNavigator(null)
    }

    override fun onError(throwable: Throwable) {
        NeoDialogBuilder(requireContext()).showErrorDialog(throwable)
    }

    /**
     * Opens the general rights management screen; the chosen right is not handed over.
     */
    override fun openVehicleRightDetails(vehicleRight: VehicleAndRight?) {
        startActivity(RightManagementActivity.createIntent(requireContext()))
    }

    /**
     * Both address actions show the same address-required dialog instead of a form.
     */
    override fun openAddressEntry() = showAddressRequired()

    override fun openAddressSearch() = showAddressRequired()

    /** The phone step belongs to subscriptions: a booking goes straight on to the purchase. */
    override fun openContactPreferences(vehicle: Car, address: UserPostalAddress) =
        openPurchaseConfirmation(vehicle, address)

    /**
     * Passes the booking's asset, quote and walking distance on, together with the chosen vehicle
     * and address.
     */
    override fun openPurchaseConfirmation(vehicle: Car, address: UserPostalAddress) {
        findNavController().navigate(
            BookingConfigurationFragmentArgs.create(
                args.assetSummary, args.quoteProposal, args.walkingDistanceInMeters, vehicle, address
            )
        )
    }

    private fun showAddressRequired() {
        NeoDialogBuilder(requireContext())
            .addMessageRes(R.string.purchase_fill_address_error)
            .addButtonRes(R.string.dialog_ok)
            .show()
    }
}
