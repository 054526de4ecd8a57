/*
 * Shows subscription products on a map. onViewCreated takes the activity-scoped
 * SubscriptionProductsViewModel and builds a QuoteMapView presenter over the layout's MapView,
 * then binds it to the searched location, a page provider backed by the view model, and the items
 * the view model has already loaded. The fragment's lifecycle calls are forwarded to the MapView.
 * Listeners are attached in onResume, and the presenter's listener is cleared in onPause.
 * onViewCreated must run before the resume, pause and destroy callbacks, because they use lateinit
 * fields that only it sets.
 */
package com.bravabex.ui.subscription

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.google.android.gms.maps.MapView
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.domain.quote.SubscriptionProduct
import com.bravabex.live.R
import com.bravabex.ui.booking.quote.map.QuoteMapView
import com.bravabex.ui.util.databinding.DiffItem
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import app.util.MapLauncher
import paging.Page
import subscription2.SubscriptionProductsViewModelFactory
import subscription2.SubscriptionQuoteMapFragmentArgs

class SubscriptionQuoteMapFragment : BaseFragment(),
    SubscriptionProductsViewModel.ViewCallbacks,
    QuoteMapView.Listener {

    @Inject
    lateinit var viewModelFactory: SubscriptionProductsViewModelFactory
    @Inject
    lateinit var analytics: Analytics
    /**
     * Scoped to the activity, so the same instance outlives this fragment's view and keeps its
     * loaded pages across view recreation.
     */
    private lateinit var viewModel: SubscriptionProductsViewModel
    private lateinit var quotesMapPresenter: QuoteMapView
    /**
     * Kept after the view is destroyed so onCreateView can hand back the same hierarchy, which
     * lets onViewCreated detect a reused MapView.
     */
    private var rootView: View? = null
    private lateinit var mapView: MapView

    private val disposables = CompositeDisposable()
    private val navArgs: SubscriptionQuoteMapFragmentArgs by navArgs()

    override fun onLocationUnavailable() {
        // Asks for both coarse and fine location with request code 1.
        requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), 1)
    }

    override fun showCarParkProposals(
        assetSummary: AssetSummary?,
        proposals: List<SubscriptionProduct>,
        vehicleType: AssociatedVehicleType,
        originatorView: View?
    ) {
        // Without an asset summary the call does nothing.
        assetSummary ?: return
        // The asset name is passed on its own next to the summary, and the proposals list is
        // converted to an array for the navigation arguments.
        NavHostFragment.findNavController(this).navigate(
            MapToCarParkDirections.create(
                assetSummary,
                assetSummary.assetName,
                proposals.toTypedArray(),
                vehicleType
            )
        )
    }

    override fun openDirections(assetSummary: AssetSummary) {
        // Hands the asset's latitude and longitude to an external directions launcher.
        MapLauncher.launchDirections(
            requireContext(),
            assetSummary.location.latitude,
            assetSummary.location.longitude
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.sub_quotes_map, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuse the inflated view unless it is still attached to a previous parent
        if (rootView == null || rootView!!.parent != null) {
            rootView = inflater.inflate(R.layout.fragment_quotes_map, container, false)
        }
        // Example: coming back from the back stack, rootView is non-null and has no parent, so the
        // same view is returned and its MapView is found again in onViewCreated.
        return rootView as View
    }

    override fun onDestroy() {
        // Relies on onViewCreated having set mapView and quotesMapPresenter; both are lateinit and
        // throw if unset.
        mapView.onDestroy()
        disposables.dispose()
        quotesMapPresenter.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            // Returns true to consume the list-mode item; any other item goes to the superclass.
            R.id.list_mode -> {
                openListMode()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onPause() {
        mapView.onPause()
        // While paused, presenter callbacks such as marker taps no longer reach this fragment.
        quotesMapPresenter.listener = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
        viewModel.listener = this
        // Listeners are set again on every resume, because onPause clears the presenter's
        // listener.
        quotesMapPresenter.listener = this
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // MapView keeps its own state in the bundle, and that state comes back through
        // mapView.onCreate(savedInstanceState) below.
        mapView.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        val activity = requireActivity()
        // The factory runs only when the activity's store has no SubscriptionProductsViewModel
        // yet, so createViewModel(null) runs at most once per activity store. When the view model
        // is a LifecycleObserver, it follows the activity's lifecycle.
        viewModel = (ViewModelProvider(
            activity,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(
                    modelClass: Class<T>
                ): T {
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.createViewModel(null) as T
                }
            }
        ).get(SubscriptionProductsViewModel::class.java)).also { vm ->
            (vm as? LifecycleObserver)?.let(activity.lifecycle::addObserver)
        }
        val newMapView: MapView = view.findViewById(R.id.map_view)
        // True only when onCreateView returned the retained rootView, so findViewById gives back
        // the same MapView object.
        val reusedMapView = ::mapView.isInitialized && mapView === newMapView
        // A fresh MapView with a presenter left from the old view means the old map and presenter
        // are torn down first. On the first creation the presenter is uninitialized, so nothing is
        // destroyed.
        if (!reusedMapView && ::quotesMapPresenter.isInitialized) {
            mapView.onDestroy()
            quotesMapPresenter.dispose()
        }
        mapView = newMapView
        // The presenter is built once per MapView. When the view is reused,
        // mapView.onCreate and bind are skipped so the map isn't set up twice and loaded pages
        // aren't bound again.
        if (!reusedMapView) {
            mapView.onCreate(savedInstanceState)
            quotesMapPresenter = QuoteMapView(
                requireContext(),
                mapView,
                view.findViewById(R.id.see_more_button),
                view.findViewById(R.id.loading_view),
                view.findViewById(R.id.center_map_on_pin),
                view.findViewById(R.id.center_map_on_location),
                view.findViewById(R.id.coordinator)
            )

            // Passing viewModel.loadedItems lets a newly built presenter show pages the view model
            // loaded before the view was recreated.
            quotesMapPresenter.bind(
                navArgs.searchedLocation,
                ProvidePageFunction(viewModel),
                viewModel.loadedItems
            )
        }

        // Sent on every onViewCreated, including when the view is reused.
        analytics.screen(Analytics.ScreenName.SUBSCRIPTION_MAP)
    }

    /**
     * These callbacks are left empty, so this screen does not react to them.
     */
    override fun hideLoading() { }

    override fun showLoading() { }

    override fun showOtherTariffs(
        assetSummary: AssetSummary,
        subscriptionProducts: List<SubscriptionProduct>
    ) { }

    override fun onProposalChosen(assetSummary: AssetSummary, productProposal: SubscriptionProduct) { }

    override fun showOverflowMenu(view: View) { }

    override fun onLocationButtonTapped() {
        // The map-tap callbacks here only record analytics events tagged with the subscription map
        // screen.
        analytics.track(Analytics.SegmentEvents.CENTER_ON_LOCATION, EventProperties.nullableScreenProperties(Analytics.ScreenName.SUBSCRIPTION_MAP))
    }

    override fun onCenterPinTapped() {
        analytics.track(Analytics.SegmentEvents.CENTER_ON_SEARCHED_PIN, EventProperties.nullableScreenProperties(Analytics.ScreenName.SUBSCRIPTION_MAP))
    }

    override fun onPlaceMarkerTapped() {
        analytics.track(Analytics.SegmentEvents.USER_CLICKED_SEARCHED_PIN, EventProperties.nullableScreenProperties(Analytics.ScreenName.SUBSCRIPTION_MAP))
    }

    override fun onShowMoreRequested() {
        analytics.track(Analytics.SegmentEvents.SHOW_MORE_QUOTES, EventProperties.nullableScreenProperties(Analytics.ScreenName.SUBSCRIPTION_MAP))
    }

    override fun onUnavailableMarkerTapped() {
        analytics.track(Analytics.SegmentEvents.USER_CLICKED_UNAVAILABLE_PIN, EventProperties.nullableScreenProperties(Analytics.ScreenName.SUBSCRIPTION_MAP))
    }

    private fun openListMode() {
        analytics.track(Analytics.SegmentEvents.CLICK_ON_LIST_MODE, EventProperties.nullableScreenProperties(Analytics.ScreenName.SUBSCRIPTION_MAP))
        // List mode is reached by navigating up, not by opening a new destination.
        NavHostFragment.findNavController(this).navigateUp()
    }

    /**
     * Adapts viewModel.providePage to the function type the presenter uses for paging; limit and
     * currentLength are passed through unchanged.
     */
    private class ProvidePageFunction(
        private val viewModel: SubscriptionProductsViewModel
    ) : (Int, Int) -> Single<Page<DiffItem>> {
        override fun invoke(
            limit: Int,
            currentLength: Int
        ) = viewModel.providePage(limit, currentLength)
    }
}
