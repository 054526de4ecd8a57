/*
 * Lists subscription products by car park for a searched place and routes the user's choices to
 * the next screens. The view model is scoped to the activity and built from the initial search, so
 * other screens in the activity share it and its loaded results, and this fragment serves as its
 * callbacks. A new place comes back from PlacesActivity as an activity result and is written into
 * the view model, and the map menu item opens the map for the current place.
 */
package com.bravabex.ui.subscription

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.SubscriptionProductsBinding
import app.util.MapLauncher
import com.bravabex.analytics.Analytics
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.domain.quote.SubscriptionProduct
import com.bravabex.live.R
import com.bravabex.ui.places.PlacesActivity
import javax.inject.Inject
import subscription2.SubscriptionProductsViewModelFactory
import subscription2.SubscriptionQuoteFragmentArgs
import ui.base.BaseLoginFragment

/**
 * Start of the subscription flow: the car parks that sell subscriptions around the searched place,
 * with their products, for the chosen vehicle type.
 */
class SubscriptionQuoteFragment : BaseLoginFragment(), SubscriptionProductsViewModel.ViewCallbacks {

    @Inject
    lateinit var viewModelFactory: SubscriptionProductsViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    private val args: SubscriptionQuoteFragmentArgs by navArgs()
    private lateinit var binding: SubscriptionProductsBinding
    private lateinit var viewModel: SubscriptionProductsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding outlives the view: when the fragment comes back from the back stack, the
        // same inflated layout is returned instead of a new one.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_quotes, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        val activity = requireActivity()
        // Shared with the map screen of the same activity, which reads the pages loaded here.
        viewModel = ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.createViewModel(args.initialSearch) as T
        })[SubscriptionProductsViewModel::class.java]
        // Tied to the activity's lifecycle, matching the view model's scope.
        activity.lifecycle.addObserver(viewModel)
        // Bound once, since a reused binding already holds the same view model.
        if (binding.viewModel == null) {
            binding.setViewModel(viewModel)
        }
        analytics.screen(Analytics.ScreenName.SUBSCRIPTION)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume and not cleared here; with the shared view model, callbacks go to
        // the fragment resumed most recently.
        viewModel.listener = this
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.booking_quotes_active, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val place = viewModel.place
        // Without a place the map item falls through to the default handling.
        if (item.itemId == R.id.show_map && place != null) {
            findNavController().navigate(SubscriptionQuoteDirections.quotesToMap(place))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick leaves the current place as it is.
        if (requestCode == REQUEST_SELECT_PLACE && resultCode == Activity.RESULT_OK) {
            viewModel.place = PlacesActivity.getPlaceResult(data)
        }
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showCarParkProposals(
        summary: AssetSummary?,
        products: List<SubscriptionProduct>,
        filter: AssociatedVehicleType,
        anchor: View?
    ) {
        // No car park summary, no navigation.
        summary ?: return
        findNavController().navigate(
            SubscriptionQuoteDirections.quotesToCarPark(summary, summary.assetName, products.toTypedArray(), filter)
        )
    }

    override fun onProposalChosen(asset: AssetSummary, subscriptionProduct: SubscriptionProduct) {
        findNavController().navigate(SubscriptionQuoteDirections.gotoRates(asset, subscriptionProduct, asset.assetName))
    }

    override fun openDirections(summary: AssetSummary) {
        // Directions use only the car park's coordinates.
        MapLauncher.openDirections(requireContext(), summary.location.latitude, summary.location.longitude)
    }

    override fun showOtherTariffs(asset: AssetSummary, subscriptionProducts: List<SubscriptionProduct>) {
        findNavController().navigate(SubscriptionQuoteDirections.gotoOtherTariffs(asset, subscriptionProducts.toTypedArray()))
    }

    /** The search button picks the place to search around. */
    override fun showOverflowMenu(anchor: View) {
        // The result arrives in onActivityResult under REQUEST_SELECT_PLACE.
        startActivityForResult(PlacesActivity.createIntent(requireActivity()), REQUEST_SELECT_PLACE)
    }

    companion object {
        private const val REQUEST_SELECT_PLACE = 1
    }
}
