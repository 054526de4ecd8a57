/*
 * Shows the rates of one subscription product at an asset. A fragment-scoped
 * SubscriptionRatesViewModel is built from the navigation arguments' product and asset summary and
 * bound to the data-binding layout. The view model reaches the fragment through ViewNavigator only
 * between onResume and onPause, when its listener is set. A chosen proposal leads to one of two
 * purchase destinations, and application hours open in a dialog.
 */
package com.bravabex.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.ProductApplicationHours
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.live.R
import com.bravabex.ui.carpark.OpeningHoursDialogFragment
import app.databinding.SubscriptionRatesBinding
import javax.inject.Inject
import subscription2.SubscriptionRatesFragmentArgs
import subscription2.SubscriptionRatesViewModelFactory

class SubscriptionRatesFragment : BaseFragment(),
    SubscriptionRatesViewModel.ViewNavigator {

    @Inject
    lateinit var viewModelFactory: SubscriptionRatesViewModelFactory
    @Inject
    lateinit var analytics: Analytics
    private lateinit var viewModel: SubscriptionRatesViewModel
    private lateinit var binding: SubscriptionRatesBinding
    private val navArgs: SubscriptionRatesFragmentArgs by navArgs()

    override fun showApplicationHours(
        assetSummary: AssetSummary,
        applicationHours: ProductApplicationHours
    ) {
        OpeningHoursDialogFragment.newInstance(applicationHours, assetSummary.assetName)
            .show(childFragmentManager, null)
    }

    override fun showProposal(proposal: QuoteProposal) {
        // A proposal without a vehicle right goes straight to purchase configuration; one with a
        // vehicle right goes to the vehicle-rights destination first.
        if (proposal.vehicleRight == null) {
            NavHostFragment.findNavController(this)
                .navigate(PurchaseConfigDirections.purchaseConfig(navArgs.assetSummary, proposal))
        } else {
            NavHostFragment.findNavController(this)
                .navigate(PurchaseConfigDirections.vehicleRights(navArgs.assetSummary, proposal))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding exists from here on, but its view model is only set in onViewCreated.
        binding = DataBindingUtil.inflate<SubscriptionRatesBinding>(inflater, R.layout.fragment_subscription_rates, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
        // The screen event is recorded on every resume, not only on the first display.
        analytics.screen(Analytics.ScreenName.SUBSCRIPTION_CONFIG_PRODUCT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the map screen, the view model is scoped to this fragment, and the factory
        // receives the product and asset summary from the navigation arguments.
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(
                    modelClass: Class<T>
                ): T {
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.createViewModel(navArgs.product, navArgs.assetSummary) as T
                }
            }
        ).get(SubscriptionRatesViewModel::class.java).also { vm ->
            (vm as? LifecycleObserver)?.let(lifecycle::addObserver)
        }
        // Hands the view model to the layout, which reads its data from it.
        binding.setViewModel(viewModel)
    }

}
