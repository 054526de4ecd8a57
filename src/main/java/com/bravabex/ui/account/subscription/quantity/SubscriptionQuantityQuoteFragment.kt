/*
 * Hosts the screen where the subscription's new quantity is chosen. The fragment builds its view
 * model from the subscription navigation argument through an injected factory, sets the Compose
 * content and logs the screen. It is the view model's listener only while resumed.
 * navigateToPurchase then moves to one of two destinations with the accepted quote.
 */
package com.bravabex.ui.account.subscription.quantity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.commons.ComposeFragmentBase
import com.bravabex.analytics.Analytics
import com.bravabex.domain.quote.QuoteProposal
import javax.inject.Inject
import subscriptions.SubscriptionQuantityQuoteArgs
import subscriptions.SubscriptionQuantityQuoteViewModelFactory

class SubscriptionQuantityQuoteFragment : ComposeFragmentBase(), SubscriptionQuantityQuoteViewModel.ProposalListener {

    @Inject
    lateinit var viewModelFactory: SubscriptionQuantityQuoteViewModelFactory
    private lateinit var viewModel: SubscriptionQuantityQuoteViewModel
    private val navArgs: SubscriptionQuantityQuoteArgs by navArgs()

    @Inject
    lateinit var analytics: Analytics



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val subscription = navArgs.subscription

        // create runs only when no instance is stored for this fragment, so the model keeps the
        // subscription it was first built with.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val viewModel = viewModelFactory.create(subscription)
                return viewModel as T
            }
        }
        val provider = ViewModelProvider(this, factory)

        provider.get(SubscriptionQuantityQuoteViewModel::class.java).also {
            if (it is LifecycleObserver) {
                lifecycle.addObserver(it)
            }
            viewModel = it
        }

        setComposeContent {
            showQuantityChangeScreen(viewModel)
        }

        analytics.screen(Analytics.ScreenName.SUBSCRIPTION_CONFIG_QUANTITY)
    }

    /**
     * fromBooking picks the destination. The validation action gets only the quote and
     * subscription. The purchase action also gets an empty plate list, so the purchase model keeps
     * the subscription's vehicle.
     */
    override fun navigateToPurchase(quote: QuoteProposal, fromBooking: Boolean) {
        val navAction = if (fromBooking) {
            SubscriptionQuantityQuoteDirections.actionFromValidation(quote, navArgs.subscription)
        } else {
            SubscriptionQuantityQuoteDirections.actionToPurchase(
                quote = quote,
                eligibleLicensePlates = emptyArray(),
                subscription = navArgs.subscription
            )
        }
        findNavController().navigate(navAction)
    }

    /**
     * The listener is cleared while paused, so the model cannot trigger navigation while the
     * fragment is not resumed. onResume attaches it again.
     */
    override fun onPause() {
        super.onPause()
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
    }
}
