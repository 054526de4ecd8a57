/*
 * Shows the subscription setup form and moves the user on once it is submitted. The fragment
 * inflates a data-binding layout, builds a SubscriptionConfigureDetailsViewModel from the asset
 * summary and quote in its navigation arguments, and binds the layout to that model. Validation
 * happens in the view model. The view model calls back through NavigationListener, and the
 * fragment turns each callback into a navigation action. The fragment is registered as that
 * listener only between onResume and onPause, so callbacks arriving while it is paused are
 * dropped.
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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.account.car.Vehicle
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import app.databinding.SubscriptionConfigureBinding
import javax.inject.Inject
import subscription2.SubscriptionConfigurationDetailsArgs
import subscription2.SubscriptionConfigureDetailsViewModelFactory

/**
 * This Fragment guides the user through setting up a new subscription, includes a form for the user to enter a vehicle and
 * different options around delivery.
 */
class SubscriptionConfigurationDetailsFragment : BaseFragment(), SubscriptionConfigureDetailsViewModel.NavigationListener {
    /**
     * Chosen by the view model when no contact preference has been stored yet; opens the contact
     * phone step with the validated form values unchanged.
     */
    override fun navigateToContactPreferences(
        assetSummary: AssetSummary,
        quote: QuoteProposal,
        vehicle: Vehicle,
        postalAddress: UserPostalAddress,
        deliveryAddress: UserPostalAddress?
    ) {
        findNavController().navigate(
            PurchaseNavDirections.createGoToConfigPhone(
                assetSummary,
                quote,
                vehicle,
                postalAddress,
                deliveryAddress
            )
        )
    }

    /**
     * Chosen when contact preferences already exist, so the purchase preparation screen opens
     * directly with the same five values.
     */
    override fun navigateToConfirmation(
        assetSummary: AssetSummary,
        quote: QuoteProposal,
        vehicle: Vehicle,
        postalAddress: UserPostalAddress,
        deliveryAddress: UserPostalAddress?
    ) {
        findNavController().navigate(
            PurchaseNavDirections.createGotoSubsPreparePurchase(
                assetSummary,
                quote,
                vehicle,
                postalAddress,
                deliveryAddress
            )
        )
    }

    /**
     * Assigned in onCreateView; onViewCreated reads it later, so that order must hold.
     */
    private lateinit var binding: SubscriptionConfigureBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
         // The inflated binding type must match this layout resource, or the assignment fails at
         // runtime.
         binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_subscription_configure_details,
            container,
            false
        )
        return binding.root
    }

    @Inject
    lateinit var factory: SubscriptionConfigureDetailsViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    private lateinit var viewModel: SubscriptionConfigureDetailsViewModel

    private val navArgs by navArgs<SubscriptionConfigurationDetailsArgs>()

    /**
     * Detaching here means a submit that completes while the fragment is not resumed navigates
     * nowhere, which avoids navigating from a fragment in the background.
     */
    override fun onPause() {
        super.onPause()
        viewModel.setListener(null)
    }

    /**
     * viewModel is assigned in onViewCreated, which runs before onResume, so the lateinit field is
     * ready here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
        // Logs a screen view on every resume, including a return from a later step, not only on
        // the first display.
        this.analytics.screen(Analytics.ScreenName.SUBSCRIPTION_CONFIG_DETAILS, EventProperties.vehicleRightProperties(false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider keeps one instance per fragment, so this factory runs only when no cached
        // model exists; on recreation the earlier model and its form state come back.
        val model =  ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return factory.createViewModel(navArgs.assetSummary, navArgs.quote) as T
            }
        }).get(SubscriptionConfigureDetailsViewModel::class.java)

        // The view model implements LifecycleEventObserver, so it is registered and receives
        // ON_CREATE, where it starts tracking the same-address toggle.
        if (model is LifecycleObserver) {
            lifecycle.addObserver(model)
        }
        viewModel = model
        binding.setViewModel(model)
    }
}
