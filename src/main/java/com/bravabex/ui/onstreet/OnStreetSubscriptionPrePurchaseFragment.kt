/*
 * The last step before buying an on-street subscription. The fragment builds its view model from
 * the zone, rate, quote and vehicle in its navigation arguments, binds the model and listens to it
 * only while resumed. When an order is placed, it records the purchase and navigates to the
 * success screen. An unsupported payment choice shows an alert, and a non-null address opens the
 * address editor as a child dialog.
 */
package com.bravabex.ui.onstreet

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
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment
import com.bravabex.analytics.Analytics
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.account.address.EditUserAddressFragment
import com.bravabex.ui.booking.purchase.PreparePurchaseFragment
import app.databinding.OnStreetPrePurchaseBinding
import javax.inject.Inject
import app.onstreet.OnStreetSubscriptionPrePurchaseFragmentArgs
import app.onstreet.OnStreetSubscriptionPrePurchaseViewModelFactory
import onstreet.purchase.LastPurchaseRecorder

class OnStreetSubscriptionPrePurchaseFragment : PreparePurchaseFragment(),
    OnStreetSubscriptionPrePurchaseViewModel.UnsupportedPaymentListener {
    /**
     * The arguments are parsed on first access and then cached. If the fragment was given no
     * arguments, reading them throws IllegalStateException.
     */
    private val navArgsLazy: NavArgsLazy<OnStreetSubscriptionPrePurchaseFragmentArgs>
            = NavArgsLazy(OnStreetSubscriptionPrePurchaseFragmentArgs::class) {
        this.arguments
            ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    @Inject
    lateinit var viewModelFactory: OnStreetSubscriptionPrePurchaseViewModelFactory

    @Inject
    lateinit var savePurchaseUseCase : LastPurchaseRecorder

    /**
     * This is assigned in onViewCreated, so it must not be read before then. onResume and onPause
     * depend on that order.
     */
    override lateinit var viewModel: OnStreetSubscriptionPrePurchaseViewModel
    private lateinit var binding: OnStreetPrePurchaseBinding

    override fun onOrderPlaced(order: ProductOrder) {
        // The zone and rate come from the navigation arguments, but the car comes from the placed
        // order. The purchase is recorded before the fragment navigates away.
        savePurchaseUseCase.recordSubscriptionPurchase(navArgs.zone, navArgs.rate, order.car)

        NavHostFragment.findNavController(this)
            .navigate(GotoSubsSuccessDirections.create(order))
    }

    override fun onUnsupportedPayment() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.select_a_payment_method)
            .setMessage(R.string.onstreet_payment_methods_listing)
            .setPositiveButton(R.string.dialog_ok) {
                    // The OK button only closes the dialog, because its handler does nothing.
                    di, i -> onPaymentDialogOk(di, i)
            }
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onstreet_subs_prepare_purchase, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory runs only when the fragment has no stored model yet, so the four arguments
        // are read once for each model.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun<T: ViewModel> create(modelClass: Class<T>) : T {
                val args = navArgs
                return viewModelFactory.createViewModel(args.zone, args.rate, args.quote, args.vehicle) as T
            }

        }).get(OnStreetSubscriptionPrePurchaseViewModel::class.java)

        if (viewModel is LifecycleObserver) {
            // Registering the model replays lifecycle events up to the fragment's current state,
            // so any callbacks it has for earlier events run at once.
            lifecycle.addObserver(viewModel)
        }

        binding.setViewModel(viewModel)

        analytics.screen(Analytics.ScreenName.ON_STREET_SUBS_PREPARE_PURCHASE)
    }

    override fun setAddress(address: UserPostalAddress?) {
        // A null address returns early and no editor is shown. Otherwise the editor opens with
        // that address.
        showAddressPicker(address ?: return)
    }

    private fun showAddressPicker(address: UserPostalAddress) {
        val dialog = EditUserAddressFragment.newInstance(address)
        // The handler ignores the saved address, so saving in the editor changes nothing on this
        // screen.
        dialog.setListener(AddressSelectedHandler())
        // The dialog is shown in the child fragment manager with an empty tag.
        dialog.show(childFragmentManager, "")
    }

    private fun onPaymentDialogOk(di : DialogInterface, i : Int) {
        // Nothing to do..
    }

    private val navArgs : OnStreetSubscriptionPrePurchaseFragmentArgs
        get() = navArgsLazy.value

    class AddressSelectedHandler : EditUserAddressFragment.AddressSavedListener {
        override fun onAddressSaved(userAddress: UserPostalAddress) {
            // Nothing to do here...
        }
    }
}
