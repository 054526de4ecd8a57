/*
 * Shows the vehicle-selection step of the quantity flow as Compose content and moves on to the
 * quote step once vehicles are confirmed. The quote and subscription from its navigation arguments
 * feed an injected factory that builds a ChooseVehiclesViewModel scoped to the activity. The
 * fragment then registers itself as that view model's listener. onVehiclesConfirmed carries the
 * resulting quote, license plates and initial subscription into the next destination. The injected
 * fields must be set before onViewCreated runs.
 */
package com.bravabex.ui.account.subscription.quantity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bravabex.analytics.Analytics
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.subscription.Subscription
import ui.commons.ComposeFragmentBase
import javax.inject.Inject
import quantityflow.ChooseVehiclesArgs
import quantityflow.ChooseVehiclesViewModelFactory

class SubscriptionQuantityChooseVehiclesFragment :
        ComposeFragmentBase(),
        ChooseVehiclesViewModel.ChooseVehiclesListener {

    @Inject
    lateinit var viewModelFactory: ChooseVehiclesViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    private lateinit var viewModel: ChooseVehiclesViewModel

    private val args: ChooseVehiclesArgs by navArgs()

    /**
     * Called back by the view model. The plate list is turned into an array because the generated
     * direction takes an array argument.
     */
    override fun onVehiclesConfirmed(
            quote: QuoteProposal,
            licensePlates: List<String>,
            initialSubscription: Subscription
    ) {
        findNavController().navigate(
                SubscriptionQuantityChooseVehiclesFragmentDirections
                        .toQuote(quote, licensePlates.toTypedArray(), initialSubscription)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val quote = args.quote
        val subscription = args.subscription
        val activity = requireActivity()

        // Scoped to the activity, so the view model outlives this fragment's view. The factory
        // runs only when no instance exists yet, so later arguments reach an existing instance
        // only through setQuote below.
        viewModel = ViewModelProvider(activity, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>) = viewModelFactory.create(
                    quote,
                    subscription,
                    analytics
            ) as T
        }).get(ChooseVehiclesViewModel::class.java).also {
            // Lets a view model that implements LifecycleObserver follow the activity's lifecycle,
            // which matches the scope it was stored in.
            if (it is LifecycleObserver) {
                activity.lifecycle.addObserver(it)
            }
        }

        // Re-applied on every view creation because a reused view model keeps its earlier quote.
        // Setting the listener again points callbacks at this fragment instance.
        viewModel.setQuote(quote)
        viewModel.setListener(this)

        setComposeContent {
            VehicleSelectionScreen(viewModel = viewModel)
        }

        // Logged on every view creation, including when the screen is rebuilt after returning from
        // the back stack.
        analytics.screen(Analytics.ScreenName.SUBSCRIPTION_CONFIG_VEHICLES)
    }

}
