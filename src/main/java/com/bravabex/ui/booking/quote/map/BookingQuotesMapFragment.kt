/*
 * Shows booking quotes on a Google map and turns map events into navigation, analytics tracking,
 * permission requests and directions launches. It shares a BookingQuotesViewModel scoped to the
 * hosting activity and hands that model's place, page-loading function and items to a QuoteMapView
 * presenter. It registers itself as the listener of both each time it resumes. The inflated layout
 * and its MapView are kept when the view is recreated, so a new presenter is built only when the
 * MapView instance changes. Each fragment lifecycle callback is forwarded to the MapView, which
 * needs them to run and to save its state.
 */
package com.bravabex.ui.booking.quote.map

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
import ui.base.BaseLoginFragment
import com.google.android.gms.maps.MapView
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.live.R
import com.bravabex.ui.booking.quote.BookingQuotesViewModel
import com.bravabex.ui.handsfree.HandsFreeFlowActivity
import com.bravabex.ui.util.distance.Distance
import app.booking.proposal.BookingQuotesViewModelFactory
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import app.util.MapLauncher

class BookingQuotesMapFragment : BaseLoginFragment(),
        BookingQuotesViewModel.Callbacks,
        QuoteMapView.Listener {

    @Inject
    lateinit var viewModelFactory: BookingQuotesViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    /**
     * Assigned in onViewCreated, and every later callback assumes it is already set.
     */
    private lateinit var viewModel: BookingQuotesViewModel
    private lateinit var quotesMapPresenter: QuoteMapView

    /**
     * Kept across onCreateView calls, so the same layout, MapView and presenter can outlive a view
     * recreation.
     */
    private lateinit var _view: View
    private lateinit var map_view: MapView
    private val disposables = CompositeDisposable()

    companion object {}

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.booking_quotes_map, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuse the inflated view unless it is still attached to a parent
        if (!::_view.isInitialized || _view.parent != null) {
            // A view still attached to a parent cannot be returned again, so a fresh layout is
            // inflated. Its new MapView then makes onViewCreated rebuild the presenter.
            _view = inflater.inflate(R.layout.fragment_quotes_map, container, false)
        }
        return _view
    }

    /**
     * The MapView, subscriptions and presenter are released when the fragment itself is destroyed,
     * because the view and presenter are reused across view recreations.
     */
    override fun onDestroy() {
        map_view.onDestroy()
        disposables.clear()
        quotesMapPresenter.dispose()
        quotesMapPresenter.listener = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.list_mode) {
            openListMode()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The MapView is paused before the fragment and resumed after it, so it follows the order of
     * the fragment's own callbacks.
     */
    override fun onPause() {
        map_view.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        map_view.onResume()
        // The listeners are reassigned on every resume. Because the view model is shared through
        // the activity, this makes the resumed fragment its callback target again.
        viewModel.listener = this
        quotesMapPresenter.listener = this
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        map_view.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        map_view.onStart()
    }

    override fun onStop() {
        super.onStop()
        map_view.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        val activity = requireActivity()

        // The provider is keyed to the activity, so one view model instance, with its times and
        // items, outlives this fragment and is reused by it. The factory runs only when no
        // instance exists yet.
        viewModel = ViewModelProvider(activity, object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.createViewModel() as T
            }
        }).get(BookingQuotesViewModel::class.java).also { vm ->
            if (vm is LifecycleObserver) {
                activity.lifecycle.addObserver(vm)
            }
        }

        val newMapView: MapView = view.findViewById(R.id.map_view)
        // This is true when onCreateView returned the retained layout, whose MapView is the same
        // object as before.
        val reusedMapView = ::map_view.isInitialized && map_view === newMapView
        // When the layout was replaced, the old MapView and presenter are torn down first, so the
        // previous map is not left running with a listener attached.
        if (!reusedMapView && ::quotesMapPresenter.isInitialized) {
            map_view.onDestroy()
            quotesMapPresenter.dispose()
            quotesMapPresenter.listener = null
        }
        map_view = newMapView

        // Runs once per MapView: a reused view keeps its MapView and presenter, and
        // calling onCreate or bind again would repeat setup.
        if (!reusedMapView) {
            // savedInstanceState lets a freshly created MapView restore what onSaveInstanceState
            // stored.
            map_view.onCreate(savedInstanceState)
            quotesMapPresenter = QuoteMapView(requireContext(),
                    map_view,
                    view.findViewById(R.id.see_more_button),
                    view.findViewById(R.id.loading_view),
                    view.findViewById(R.id.center_map_on_pin),
                    view.findViewById(R.id.center_map_on_location),
                    view.findViewById(R.id.coordinator))
            // providePage is passed as a function reference, so the presenter can ask the view
            // model for more pages itself.
            quotesMapPresenter.bind(viewModel.fullPlace, viewModel::providePage, viewModel.items)
        }

        analytics.screen(Analytics.ScreenName.BOOKING_MAP)
    }

    override fun openProposal(assetSummary: AssetSummary,
                              quoteProposal: QuoteProposal,
                              distance: Distance?,
                              proposalView: View) {
        // Both times must be set when a proposal is opened, because a missing value throws here.
        // showCarParkInfo, by contrast, passes null times on.
        val startTime = viewModel.startTime.get()!!
        val endTime = viewModel.endTime.get()!!

        // No proposal list is passed, so the car-park screen receives null under quoteProposals.
        NavHostFragment.findNavController(this).navigate(
                BookingMapDirections.actionBookingMapToCarPark(assetSummary, endTime, startTime, distance))
    }

    override fun showCarParkInfo(assetProposals: AssetQuoteProposals, originatorView: View) {
        val startTime = viewModel.startTime.get()
        val endTime = viewModel.endTime.get()

        NavHostFragment.findNavController(this).navigate(
            BookingMapDirections.actionBookingMapToCarPark(
                assetProposals.assetSummary,
                endTime,
                startTime,
                assetProposals.distance,
                assetProposals))
    }

    private fun openListMode() {
        analytics.track(
                Analytics.SegmentEvents.CLICK_ON_LIST_MODE, EventProperties.nullableScreenProperties(Analytics.ScreenName.BOOKING_MAP)
        )

        // List mode is reached by navigating up in the back stack, not by navigating to a new
        // destination.
        NavHostFragment.findNavController(this).navigateUp()
    }

    override fun clearQuotes() {}

    override fun onQuotesLoaded() {}

    override fun showError() {
    }

    override fun onLocationButtonTapped() {
        analytics.track(
                Analytics.SegmentEvents.CENTER_ON_LOCATION, EventProperties.nullableScreenProperties(Analytics.ScreenName.BOOKING_MAP)
        )
    }

    override fun onCenterPinTapped() {
        analytics.track(
                Analytics.SegmentEvents.CENTER_ON_SEARCHED_PIN, EventProperties.nullableScreenProperties(Analytics.ScreenName.BOOKING_MAP)
        )
    }

    override fun onUnavailableMarkerTapped() {
        analytics.track(
                Analytics.SegmentEvents.USER_CLICKED_UNAVAILABLE_PIN, EventProperties.nullableScreenProperties(Analytics.ScreenName.BOOKING_MAP)
        )
    }

    override fun onDetached() {}

    override fun onPlaceMarkerTapped() {
        analytics.track(
                Analytics.SegmentEvents.USER_CLICKED_SEARCHED_PIN, EventProperties.nullableScreenProperties(Analytics.ScreenName.BOOKING_MAP)
        )
    }

    override fun showMoreInfo(originator: View) {}

    override fun onShowMoreRequested() {
        analytics.track(
                Analytics.SegmentEvents.SHOW_MORE_QUOTES, EventProperties.nullableScreenProperties(Analytics.ScreenName.BOOKING_MAP)
        )
    }

    override fun onLocationUnavailable() {
        // Request code 1 is also used by showDirectionsFallback. That is still distinguishable,
        // since permission results and activity results arrive through different callbacks.
        requestPermissions(
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION), 1)
    }

    override fun navigateToDirections(assetSummary: AssetSummary) {
        MapLauncher.launchDirections(requireContext(),
                assetSummary.location.latitude, assetSummary.location.longitude)
    }

    override fun showDirectionsFallback(assetSummary: AssetSummary) {
        // The hands-free flow is started with request code 1, so any result comes back through
        // onActivityResult.
        startActivityForResult(HandsFreeFlowActivity.createConfigIntent(requireContext(), assetSummary), 1)
    }
}
