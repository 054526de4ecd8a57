/*
 * Shows the support topics for one order and routes each chosen topic to its destination. The
 * order and a context value come from navigation arguments, and the context also selects which
 * topics the view model lists. The fragment implements the view model's navigator and attaches
 * itself only while resumed. Each navigate method builds a route from the order's fields.
 */
package com.bravabex.ui.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.TopicsListBinding
import app.factory.hasOnStreetAsset
import app.invoice.support.InvoiceTopicsListFragmentArgs as TopicsListFragmentArgs
import topics.TopicsListViewModelFactory
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.live.R
import javax.inject.Inject

class TopicsListFragment : BaseFragment(), TopicsListViewModel.TopicsListNavigator {

    private lateinit var binding: TopicsListBinding
    private lateinit var viewModel: TopicsListViewModel

    /**
     * Resolved lazily from the fragment's arguments on first access, through the class imported
     * under the alias TopicsListFragmentArgs.
     */
    private val navArgs by navArgs<TopicsListFragmentArgs>()

    @Inject lateinit var viewModelFactory: TopicsListViewModelFactory

    @Inject lateinit var analytics: Analytics

    companion object {
        const val topicsLimit: Int = 8
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = DataBindingUtil.inflate<TopicsListBinding>(
            inflater, R.layout.fragment_topics_list, container, false
        ).also {
            binding = it
        }
        return view.root
    }

    /**
     * The subscription is the order's; ownerId is null when the order has no assets. Motorbike and
     * bike subscriptions keep their vehicle type, any other order is a car's.
     */
    override fun navigateToCancelSubscription() {
        findNavController().navigate(
            SupportDirections.createGoToCancelSun(
                orderId = navArgs.order.id,
                subscriptionId = null,
                tosUrl = navArgs.order.tosUrl,
                ownerId = navArgs.order.assets.firstOrNull()?.summary?.ownerId,
                vehicleType = when (navArgs.order.productType) {
                    ProductType.MOTO_SUBSCRIPTION -> AssociatedVehicleType.MOTO
                    ProductType.BIKE_SUBSCRIPTION -> AssociatedVehicleType.BIKE
                    else -> AssociatedVehicleType.CAR
                }
            )
        )
    }

    /**
     * Passes the whole order and context on unchanged, so the invoice topic list can pick its own
     * topics.
     */
    override fun navigateToInvoiceSupport() {
        findNavController().navigate(
            SupportDirections.createGotoInvoiceTopicList(navArgs.order, navArgs.context)
        )
    }

    /**
     * isOnStreet comes from whether the order has an on-street asset, and the current car goes
     * along as actualVehicle; no subscription id is passed.
     */
    override fun navigateToChangePlate() {
        findNavController().navigate(
            SupportDirections.createGoToChangePlate(
                orderId = navArgs.order.id,
                subscriptionId = null,
                isOnStreet = navArgs.order.hasOnStreetAsset(),
                actualVehicle = navArgs.order.car
            )
        )
    }

    /**
     * Forwards the order and context to the free-form screen, mirroring the invoice route.
     */
    override fun navigateToOtherSupport() {
        findNavController().navigate(
            SupportDirections.createGoToFreeForm(navArgs.order, navArgs.context)
        )
    }

    /**
     * Detaching on pause makes clicks that arrive while the fragment is not resumed do nothing,
     * since the view model calls the navigator through a null check.
     */
    override fun onPause() {
        super.onPause()
        viewModel.setNavigator(null)
    }

    /**
     * Re-attaches after every pause, so navigation only runs while this fragment is in the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setNavigator(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider is scoped to this fragment, so the factory runs only when no view model
        // exists yet. It ignores modelClass and always builds through viewModelFactory with
        // navArgs.context, which is why the result is cast to T. Adding the view model as an
        // observer of a lifecycle already past CREATED still delivers ON_CREATE to it at once,
        // which fills the menu.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.create(navArgs.context) as T
        }).get(TopicsListViewModel::class.java).also { lifecycle.addObserver(it) }

        // Lets the layout read the view model's items and observe later changes to them.
        binding.setViewModel(viewModel)
    }
}
