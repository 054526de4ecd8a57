/*
 * Hosts the hands-free billing-choice step. It builds HandsFreeChooseBillingViewModel from the
 * navigation arguments, renders HandsFreeChooseBillingScreen with it, and serves as the view
 * model's BillingView while resumed. Both navigate methods send the same country, billing mode and
 * rules on to payment, and differ only in the BillingMethod they wrap.
 */
package com.bravabex.ui.handsfree

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.billing.BillingMethod
import com.bravabex.domain.neopro.NeoProConfiguration
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.ui.neopro.NeoProSubscribeActivity
import base.BaseFragment
import handsfree.BillingViewModelFactory
import handsfree.HandsFreeChooseBillingArgs
import javax.inject.Inject

class HandsFreeChooseBillingFragment : BaseFragment(), HandsFreeChooseBillingViewModel.BillingView {

    /**
     * Read from the navigation arguments. selectedCountry and rules feed the view model, while
     * billingMode is only passed through to payment.
     */
    private val args: HandsFreeChooseBillingArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: BillingViewModelFactory

    private lateinit var viewModel: HandsFreeChooseBillingViewModel

    private lateinit var neoProSubscribeLauncher: ActivityResultLauncher<Unit>

    override fun onPause() {
        super.onPause()
        // Detaching here means a callback that fires while paused, such as a late NeoPro result,
        // finds no view, and the view model's safe calls drop it.
        viewModel.billingView = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.billingView = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The requested class is ignored and whatever the injected factory builds is cast
                // to T, so this provider must only be asked for HandsFreeChooseBillingViewModel.
                return viewModelFactory.create(args.selectedCountry, args.rules) as T
            }
        }
        viewModel = ViewModelProvider(this, factory).get(HandsFreeChooseBillingViewModel::class.java)
        // Adding the observer after creation still dispatches ON_CREATE to it, and that event
        // starts the view model's NeoPro loading.
        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }

        setContent {
            HandsFreeChooseBillingScreen(viewModel)
        }

        // Registered here, before the fragment starts, because launchNeoProSubscribe needs this
        // lateinit set. The result goes to SubscribeResultListener.
        neoProSubscribeLauncher = registerForActivityResult(NeoProSubscribeActivity.CONTRACT, SubscribeResultListener)
    }

    override fun navigateWithAddressAndPaymentMode(address: UserPostalAddress, paymentMode: PaymentMode) {
        findNavController().navigate(
            BillingDirections.toPayment(
                args.selectedCountry,
                BillingMethod.WithAddressAndPaymentMode(address, paymentMode),
                args.billingMode,
                args.rules
            )
        )
    }

    override fun navigateWithNeoPro(neoPro: NeoProConfiguration) {
        findNavController().navigate(
            BillingDirections.toPayment(
                args.selectedCountry,
                BillingMethod.WithNeoPro(neoPro),
                args.billingMode,
                args.rules
            )
        )
    }

    override fun launchNeoProSubscribe() {
        neoProSubscribeLauncher.launch(Unit)
    }
}
