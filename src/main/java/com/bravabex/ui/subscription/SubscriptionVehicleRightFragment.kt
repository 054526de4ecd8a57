/*
 * Inflates the binding first, then, once the view exists, builds the view model from the
 * navigation arguments (the quote, its vehicle right and the asset summary) and binds it. The view
 * model drives the flow through the Navigator methods. The fragment answers them only while
 * resumed: it is set as navigator in onResume and cleared in onPause, so nothing navigates while
 * it is in the background. Address entry and address search both end in a dialog asking for an
 * address. The phone and confirmation steps carry the same arguments on, adding the chosen vehicle
 * and address.
 */
package com.bravabex.ui.subscription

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
import app.databinding.SubscriptionRightsBinding
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.account.car.VehicleAndRight
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.account.right.RightManagementActivity
import com.bravabex.ui.view.NeoDialogBuilder
import javax.inject.Inject
import subscription2.InPurchaseVehicleRightAndAddressViewModelFactory
import ui.base.BaseLoginFragment
import subscription2.SubscriptionVehicleRightFragmentArgs

/**
 * Subscription step for a quote that asks for a vehicle right: the user picks one of the vehicles
 * holding that right and a billing address, gives a contact phone if not done yet, then goes on
 * to prepare the purchase.
 */
class SubscriptionVehicleRightFragment : BaseLoginFragment(),
    InPurchaseVehicleRightAndAddressViewModel.Navigator {

    /**
     * Must be set before onViewCreated, where the view model is built; a lateinit read before that
     * throws.
     */
    @Inject
    lateinit var viewModelFactory: InPurchaseVehicleRightAndAddressViewModelFactory

    private val args: SubscriptionVehicleRightFragmentArgs by navArgs()
    private lateinit var binding: SubscriptionRightsBinding
    private lateinit var viewModel: InPurchaseVehicleRightAndAddressViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_vehicle_rights, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory is called only when this fragment has no view model of this class yet, so a
        // rotation keeps the same view model and its state. The quote's vehicle right is asserted
        // non-null; a quote without one throws here.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.createViewModel(args.quote.vehicleRight!!, args.quote, args.assetSummary) as T
        })[InPurchaseVehicleRightAndAddressViewModel::class.java]
        // The view model follows the view's lifecycle, which ends in onDestroyView and restarts
        // with each new view, rather than the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        binding.setViewModel(viewModel)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setNavigator(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setNavigator(null)
    }

    /**
     * Any error reaching the fragment is shown in an error dialog built from the throwable.
     */
    override fun onError(throwable: Throwable) {
        NeoDialogBuilder(requireContext()).showErrorDialog(throwable)
    }

    override fun openVehicleRightDetails(vehicleRight: VehicleAndRight?) {
        startActivity(RightManagementActivity.createIntent(requireContext()))
    }

    /**
     * Entry and search both show the same dialog; neither opens an address screen from here.
     */
    override fun openAddressEntry() = showAddressRequired()

    override fun openAddressSearch() = showAddressRequired()

    override fun openContactPreferences(vehicle: Car, address: UserPostalAddress) {
        // Goes on to the phone step with the asset, the quote and the chosen vehicle and address,
        // so that step can continue the purchase.
        findNavController().navigate(PhoneConfigDirections.phoneConfig(args.assetSummary, args.quote, vehicle, address))
    }

    /**
     * Skips the phone step and goes straight to purchase preparation with the same arguments.
     */
    override fun openPurchaseConfirmation(vehicle: Car, address: UserPostalAddress) {
        findNavController().navigate(
            PhoneConfigDirections.rightsToPreparePurchase(args.assetSummary, args.quote, vehicle, address)
        )
    }

    /**
     * A dialog with a message and a single OK button, with no action attached to the button here.
     */
    private fun showAddressRequired() {
        NeoDialogBuilder(requireContext())
            .addMessageRes(R.string.purchase_fill_address_error)
            .addButtonRes(R.string.dialog_ok)
            .show()
    }
}
