/*
 * Shows an event's parking quote proposals on a Google map and routes map taps to analytics,
 * navigation or external directions. The activity-scoped BookingSoldeVikViewModel supplies the
 * pages and quote items, and the QuoteMapView presenter draws them on the MapView. onViewCreated
 * obtains the view model and builds and binds the presenter. The lifecycle callbacks then forward
 * each stage to the MapView. The fragment is the view model's navigator and the presenter's
 * listener only from onResume, and it stops being the presenter's listener in onPause. Because
 * mapView and quotesMapPresenter are lateinit, onViewCreated must run before onStart, onResume or
 * onDestroy, or those callbacks throw.
 */
package com.bravabex.ui.booking.event.map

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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.EventQuoteMapArgs
import base.BaseFragment
import com.google.android.gms.maps.MapView
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.live.R
import com.bravabex.ui.booking.event.BookingSoldeVikViewModel
import com.bravabex.ui.booking.quote.map.QuoteMapView
import com.bravabex.ui.util.distance.Distance
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.util.MapLauncher
import org.threeten.bp.ZonedDateTime
import app.booking.event.BookingSoldeVikViewModelFactory

class EventQuoteMapFragment : BaseFragment(), BookingSoldeVikViewModel.Navigator,
    QuoteMapView.Listener {

    /**
     * Both are public lateinit fields that must be assigned from outside before onViewCreated,
     * which reads the factory and sends the screen event.
     */
    lateinit var viewModelFactory: BookingSoldeVikViewModelFactory
    lateinit var analytics: Analytics

    /**
     * Holds the inflated layout across view destruction, so returning from the back stack brings
     * back the same MapView with its map state.
     */
    private var rootView: View? = null
    private lateinit var viewModel: BookingSoldeVikViewModel
    private lateinit var mapView: MapView
    private val disposables = CompositeDisposable()
    /**
     * Lazily parsed from the fragment arguments; supplies the event id, searched location, title
     * and tracking name used below.
     */
    private val navArgs: EventQuoteMapArgs by navArgs()
    private lateinit var quotesMapPresenter: QuoteMapView

    override fun onViewClicked(view: View) {}

    override fun onLocationUnavailable() {
        // Asks for both coarse and fine location at once with request code 1.
        requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ), 1
        )
    }

    override fun onPlaceMarkerTapped() {
        // All analytics calls in this class tag their event with the EVENT_MAP screen name.
        analytics.track(
            Analytics.SegmentEvents.USER_CLICKED_SEARCHED_PIN,
            EventProperties.nullableScreenProperties(Analytics.ScreenName.EVENT_MAP)
        )
    }

    override fun onDatesSelected(start: ZonedDateTime?, end: ZonedDateTime?) {
        // Not needed
    }

    override fun onError(throwable: Throwable) {
        // Not needed
    }

    override fun onShowMoreRequested() {
        analytics.track(
            Analytics.SegmentEvents.SHOW_MORE_QUOTES,
            EventProperties.nullableScreenProperties(Analytics.ScreenName.EVENT_MAP)
        )
    }

    override fun onLocationButtonTapped() {
        analytics.track(
            Analytics.SegmentEvents.CENTER_ON_LOCATION,
            EventProperties.nullableScreenProperties(Analytics.ScreenName.EVENT_MAP)
        )
    }

    override fun onPageLoaded() {
        // Not needed
    }

    override fun onQuoteUnavailableClicked() {
        // Not needed
    }

    override fun onCenterPinTapped() {
        analytics.track(
            Analytics.SegmentEvents.CENTER_ON_SEARCHED_PIN,
            EventProperties.nullableScreenProperties(Analytics.ScreenName.EVENT_MAP)
        )
    }

    override fun onUnavailableMarkerTapped() {
        analytics.track(
            Analytics.SegmentEvents.USER_CLICKED_UNAVAILABLE_PIN,
            EventProperties.nullableScreenProperties(Analytics.ScreenName.EVENT_MAP)
        )
    }

    // Reuse the cached view unless it is still attached to a parent
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = rootView?.takeIf { it.parent == null }
        ?: inflater.inflate(R.layout.fragment_quotes_map, container, false).also {
            // Caches the fresh layout, so a later onCreateView can return it once it has been
            // detached from its old parent.
            rootView = it
        }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds the list_mode item, which onOptionsItemSelected handles; any other item goes to the
        // superclass.
        inflater.inflate(R.menu.booking_quotes_map, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.list_mode -> {
                openListMode()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)
        requireActivity().apply {
            // This factory ignores modelClass and always builds the model through viewModelFactory
            // with the event id and null for the other arguments. ViewModelProvider calls it only
            // when the activity's store has no BookingSoldeVikViewModel yet; otherwise the stored
            // instance is returned.
            val factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.createViewModel(
                        navArgs.eventId,
                        null,
                        searchText = null
                    ) as T
                }
            }
            // Inside apply, this is the activity, so the model is shared with other fragments of
            // the same activity and outlives this fragment.
            val model: ViewModel =
                ViewModelProvider(this, factory).get(BookingSoldeVikViewModel::class.java)
            if (model is LifecycleObserver) {
                // onViewCreated can run several times, but adding an observer that is already
                // registered does nothing, so the model is observed once.
                lifecycle.addObserver(model)
            }
            viewModel = model as BookingSoldeVikViewModel
        }

        viewModel.let { mViewModel ->
            val newMapView: MapView = view.findViewById(R.id.map_view)
            // This is true only when onCreateView returned the cached root view, because
            // findViewById then finds the very same MapView instance.
            val reusedMapView = ::mapView.isInitialized && mapView === newMapView
            // When a different MapView replaces an earlier one, the old map is destroyed and its
            // presenter disposed before new ones are built. On the first call the presenter is not
            // yet initialized, so this is skipped.
            if (!reusedMapView && ::quotesMapPresenter.isInitialized) {
                mapView.onDestroy()
                quotesMapPresenter.dispose()
            }
            mapView = newMapView
            // The map and its presenter are built once per MapView; when the cached root view is
            // reused after returning from the back stack, onViewCreated runs again but must not
            // re-create the MapView or bind the presenter a second time.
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
                // The presenter gets the searched location, a reference to the view model's page
                // provider and its quote items, so it can load more pages on demand.
                quotesMapPresenter.bind(
                    navArgs.searchedLocation,
                    mViewModel::providePage,
                    mViewModel.getQuoteItems()
                )
            }
        }

        analytics.screen(Analytics.ScreenName.EVENT_MAP)
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
        // The view model keeps this navigator after onPause, while the presenter listener is
        // cleared there.
        viewModel.navigator = this
        quotesMapPresenter.listener = this
    }

    override fun onPause() {
        // The MapView is paused before super.onPause, the reverse of onResume.
        mapView.onPause()
        quotesMapPresenter.listener = null
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    override fun onDestroy() {
        // This assumes onViewCreated has run; if it has not, the lateinit fields throw here.
        mapView.onDestroy()
        disposables.dispose()
        quotesMapPresenter.dispose()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map's state is stored in the fragment's bundle and reaches mapView.onCreate when the
        // view is rebuilt.
        mapView.onSaveInstanceState(outState)
    }

    private fun openListMode() {
        analytics.track(
            Analytics.SegmentEvents.CLICK_ON_LIST_MODE,
            EventProperties.nullableScreenProperties(Analytics.ScreenName.EVENT_MAP)
        )
        // Navigates up to the previous destination instead of pushing a new one.
        findNavController().navigateUp()
    }

    override fun showAssetsDirections(assetSummary: AssetSummary) {
        // Opens directions to the asset's latitude and longitude.
        MapLauncher.launchDirections(
            requireContext(),
            assetSummary.location.latitude,
            assetSummary.location.longitude
        )
    }

    override fun showCarParkMoreInfo(
        assetQuoteProposalsWithWalkingDistance: AssetQuoteProposals,
        originatorView: View
    ) {
        // The start and end dates and available dates are read from the shared view model at tap time
        // and may be null if not yet set.
        findNavController().navigate(
            EventMapDirections.newAction(
                navArgs.eventId,
                assetQuoteProposalsWithWalkingDistance.assetSummary,
                viewModel.startDate.get(),
                viewModel.endDate.get(),
                assetQuoteProposalsWithWalkingDistance.distance,
                navArgs.title,
                navArgs.trackingName,
                assetQuoteProposalsWithWalkingDistance,
                viewModel.availableDates.get()
            )
        )
    }

    override fun chooseProposal(
        assetSummary: AssetSummary,
        quoteProposal: QuoteProposal,
        distance: Distance?,
        originatorView: View
    ) {
        // Unlike showCarParkMoreInfo, this passes no proposals or available dates, so the next
        // screen works from the chosen asset summary alone.
        findNavController().navigate(
            EventMapDirections.newAction(
                navArgs.eventId,
                assetSummary,
                viewModel.startDate.get(),
                viewModel.endDate.get(),
                distance,
                navArgs.title,
                navArgs.trackingName
            )
        )
    }
}
