/*
 * Shows a Google map of bookable assets as price or status pins, plus an optional pin for the
 * searched place, and loads more pins page by page. bind() waits for the map and draws the place
 * and the initial items. It then turns each page index pushed into a BehaviorSubject into one
 * pageProvider call, and adds each result to the map on the main thread. Every marker carries a
 * click lambda as its tag, which onMarkerClick runs, so the map's click handling and the per-type
 * marker builders meet only through that tag. Loading and has-more flags drive the spinner and the
 * show-more button, a failed load shows a Snackbar whose retry action feeds refreshSubject, and
 * dispose() stops all subscriptions.
 */
package com.bravabex.ui.booking.quote.map

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.places.isNonCityPlace
import app.places.pinIconFor
import ui.product.SubscriptionProductItem
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.bravabex.data.commons.toMapsLatLng
import com.bravabex.domain.places.FullPlaceData
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import errors.toUserMessage
import app.theme.getGoogleMapSingle
import paging.Page
import schedulers.SchedulerProvider
import extensions.retryOnError
import ui.carpark.CarParkItem
import app.booking.proposal.AssetSummaryItem
import app.booking.proposal.QuoteProposalItem
import app.booking.proposal.UnavailableProposalItem
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * Implements the map's marker-click callback itself; the constructor views are wired only inside
 * bind() and showPlace(), so nothing reacts to taps until bind() has run and the map is ready.
 */
class QuoteMapView(
    private val context: Context,
    private val mapView: MapView,
    private val showMoreButton: View,
    private val loadingView: View,
    private val centerOnPinButton: View,
    private val centerOnLocationButton: View,
    private val coordinator: CoordinatorLayout
) : com.google.android.gms.maps.GoogleMap.OnMarkerClickListener {
    /**
     * Events forwarded to whoever sets listener; each call is skipped while listener is null.
     */
    interface Listener {
        fun onPlaceMarkerTapped()
        fun onCenterPinTapped()
        fun onLocationButtonTapped()
        fun onShowMoreRequested()
        fun onLocationUnavailable()
        fun onUnavailableMarkerTapped()
    }

    /**
     * Anything drawn as a marker: position and name come from assetDetails, and the concrete type
     * of proposalState decides which marker style createMarker builds.
     */
    interface MarkerItem {
        val assetDetails: CarParkItem
        /**
         * Called when this item's marker is clicked, with the view its icon was rendered from.
         */
        fun onClick(view: View)
        val proposalState: DiffItem
    }
    var listener: Listener? = null
    private lateinit var googleMap: com.google.android.gms.maps.GoogleMap
    /**
     * One generator is shared by every marker builder, so each builder resets content view,
     * background and text appearance before makeIcon rather than inheriting the previous marker's
     * settings.
     */
    private val mapIconFactory: com.google.maps.android.ui.IconGenerator = com.google.maps.android.ui.IconGenerator(context)
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Items per page; also turns the initial item count into the first page index to request.
     */
    private val pageSize = 6
    private val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * Emitted by the Snackbar retry action and handed to retryOnError around each page request.
     */
    private val refreshSubject: io.reactivex.rxjava3.subjects.PublishSubject<Unit> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    /**
     * Every item added so far; zoomToMarkers fits the camera over all of them, not just the latest
     * page.
     */
    private val markers: MutableList<MarkerItem> = mutableListOf()

    override fun onMarkerClick(marker: com.google.android.gms.maps.model.Marker): Boolean {
        // Runs the lambda stored as the marker's tag. A marker with no lambda, such as the hidden
        // fallback marker, returns false, which leaves the map's default handling (moving the
        // camera and opening the info window) in place; a lambda returning true suppresses it.
        return (marker.tag as? (() -> Boolean))?.invoke() ?: false
    }

    fun bind(
        place: FullPlaceData?,
        pageProvider: (Int, Int) -> io.reactivex.rxjava3.core.Single<Page<DiffItem>>,
        initialData: List<DiffItem>
    ) {
        // Page index to request next; integer division means 13 initial items with a page size of
        // 6 start at page 2, so the two full pages already shown are not fetched again.
        val getNextPage = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(initialData.size / pageSize)
        val isLoading = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(false)
        // Holds whether more results exist: it starts true and is set to the negation of
        // isLastPage after each successful load.
        val first = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(true)

        showMoreButton.setOnClickListener {
            onShowMoreClicked(getNextPage, it)
        }

        // isNonCityPlace is called on a nullable place, so it must accept null; the same check in
        // showPlace decides whether the place pin and its centring handler are created.
        if (place.isNonCityPlace()) {
            centerOnPinButton.setVisibility(View.VISIBLE)
        } else {
            centerOnPinButton.setVisibility(View.GONE)
        }


        // Once the map is delivered, the place and initial items are drawn before any page is
        // requested.
        disposables.plusAssign(mapView.getGoogleMapSingle()
                .doOnSuccess(
                    io.reactivex.rxjava3.functions.Consumer<com.google.android.gms.maps.GoogleMap> { gMap ->
                        this.showPlace(gMap, place)
                        showMarkers(initialData.filterIsInstance(MarkerItem::class.java))
                    }
                )
                .flatMapObservable(io.reactivex.rxjava3.functions.Function<com.google.android.gms.maps.GoogleMap, io.reactivex.rxjava3.subjects.BehaviorSubject<Int>> {
                    // Subscribing to the BehaviorSubject emits its current index immediately, then
                    // each index pushed by the show-more button; concatMapSingle waits for one
                    // page to finish before requesting the next, so pages arrive in order.
                    getNextPage
                })
                .concatMapSingle(io.reactivex.rxjava3.functions.Function<Int, io.reactivex.rxjava3.core.SingleSource<Page<DiffItem>>> { page ->
                    retryOnError(refreshSubject) {
                        // Each attempt sets isLoading on subscribe and clears it in doFinally on
                        // success or failure, and reports errors through onError, which shows the
                        // retry Snackbar.
                        pageProvider(page, pageSize)
                            .doOnSubscribe(io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> { isLoading.onNext(true) })
                            .doFinally { isLoading.onNext(false) }
                            .doOnSuccess(io.reactivex.rxjava3.functions.Consumer<Page<DiffItem>> { results -> first.onNext(!results.isLastPage) })
                            .doOnError(io.reactivex.rxjava3.functions.Consumer<Throwable> { onError(it) })
                    }
                })
                .map(io.reactivex.rxjava3.functions.Function<Page<DiffItem>, List<MarkerItem>> { it.items.filterIsInstance(MarkerItem::class.java) })
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(io.reactivex.rxjava3.functions.Consumer<List<MarkerItem>> { addMarkers(it) }))

        // Spinner visibility mirrors isLoading, switched to the main thread because page requests
        // may signal from another thread.
        disposables.plusAssign(isLoading
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(io.reactivex.rxjava3.functions.Consumer<Boolean> { loading: Boolean ->
                    if (loading) loadingView.setVisibility(View.VISIBLE) else loadingView.setVisibility(
                        View.GONE
                    )
                })
        )

        // The show-more button is visible only when no load is running and the last page said more
        // exist; loading=false with moreResults=true shows it, while any running load hides it.
        disposables.plusAssign(io.reactivex.rxjava3.kotlin.Observables.combineLatest(
                isLoading,
                first
            )
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(io.reactivex.rxjava3.functions.Consumer<Pair<Boolean, Boolean>> { (loading, moreResults) ->
                    showMoreButton.setVisibility(if ((if (loading) false else moreResults)) View.VISIBLE else View.GONE)
                }))
    }

    /**
     * Only coarse location is checked; the map's my-location layer is switched on only when this
     * returns true.
     */
    private fun hasLocationPermission(): Boolean {
        return androidx.core.content.ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Enables the my-location layer when the permission is granted, otherwise notifies the listener.
     */
    private fun ensureMyLocationEnabled(): Boolean {
        if (!hasLocationPermission()) {
            listener?.onLocationUnavailable()
            return false
        }
        // Turned on here as well as in showPlace, because permission may be granted after the map
        // was set up.
        if (!googleMap.isMyLocationEnabled()) {
            googleMap.setMyLocationEnabled(true)
        }
        return true
    }

    /**
     * Each marker's tag is its click lambda or null, read back by onMarkerClick. Items join
     * markers before zooming so the camera bounds include the new page.
     */
    private fun addMarkers(list: List<MarkerItem>) {
        for (item in list) {
            val o = createMarker(item)
            val options = o.first
            val onClick: (() -> Boolean)? = o.second
            googleMap.addMarker(options).setTag(onClick)
        }
        markers.addAll(list)
        zoomToMarkers(false)
    }

    private fun zoomToMarkers(myLocation: Boolean) {
        // LatLngBounds.Builder.build() throws when nothing was included, which is why hasPoint
        // guards the camera update.
        val builder = LatLngBounds.builder()
        var hasPoint = false
        for (quoteMapMarker in markers) {
            builder.include(quoteMapMarker.assetDetails.coordinates.toMapsLatLng())
            hasPoint = true
        }
        if (myLocation) {
            // myLocation is null until a fix exists; then only the markers are fitted, or the
            // camera stays put if there are none.
            googleMap.myLocation?.let {
                builder.include(LatLng(it.latitude, it.longitude))
                hasPoint = true
            }
        }
        if (!hasPoint) return
        // 100 pixels of padding keeps edge markers inside the visible area.
        googleMap.animateCamera(
            com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(
                builder.build(),
                100
            )
        )
    }

    private fun onShowMoreClicked(subject: io.reactivex.rxjava3.subjects.BehaviorSubject<Int>, view: View?) {
        // Moves to the next page index, starting at 1 if the subject has no value. From 2 the next
        // request is page 3, which the bind() pipeline picks up because it is subscribed to this
        // subject.
        val value = subject.value
        subject.onNext(value?.plus(1) ?: 1)
        listener?.onShowMoreRequested()
    }

    private fun showMarkers(
        markers: List<MarkerItem>
    ) {
        addMarkers(markers)
    }

    private fun showPlace(
        gMap: com.google.android.gms.maps.GoogleMap,
        place: FullPlaceData?
    ) {
        // Initialises the lateinit googleMap; addMarkers, zoomToMarkers and
        // ensureMyLocationEnabled depend on it, so they only work after the map is delivered.
        googleMap = gMap
        // Bottom padding of 200 pixels shifts the map's usable area up, which also affects camera
        // fits and centring.
        googleMap.setPadding(0, 0, 0, 200)
        // Registering this view as the marker-click listener routes every marker tap through the
        // tag lookup in onMarkerClick().
        gMap.setOnMarkerClickListener(this)
        // The my-location layer is enabled only with permission, and the map's own location button
        // is hidden; centerOnLocationButton replaces it and also fits the camera over the markers
        // plus the user's position.
        gMap.setMyLocationEnabled(hasLocationPermission())
        gMap.uiSettings.setMyLocationButtonEnabled(false)
        centerOnLocationButton.setOnClickListener {
            if(ensureMyLocationEnabled()) {
                zoomToMarkers(true)
            } else {
                Toast.makeText(context, R.string.location_permission_error, Toast.LENGTH_LONG).show()
            }
            listener?.onLocationButtonTapped()
        }

        // Without a non-city place there is no pin and no centring handler, matching the hidden
        // centerOnPinButton from bind().
        if (place == null || !place.isNonCityPlace()) return

        val latLng = LatLng(place.latitude, place.longitude)
        centerOnPinButton.setOnClickListener {
            gMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng))
            listener?.onCenterPinTapped()
        }
        gMap.addMarker(
            MarkerOptions()
                .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin_big))
                .title(place.name)
                .position(latLng)
        )
            .setTag({
                // Returning false lets the map show its info window with the place name after the
                // listener is told.
                listener?.onPlaceMarkerTapped()
                false
            })
    }

    /**
     * Chooses the marker style from the concrete type of proposalState; any other type gets an
     * invisible marker with no click lambda.
     */
    private fun createMarker(viewModel: MarkerItem): Pair<MarkerOptions, (() -> Boolean)?> {
        return when (val d = viewModel.proposalState) {
            is AssetSummaryItem -> createOnDemandMarker(viewModel, d)
            is QuoteProposalItem -> createQuoteMarker(viewModel, d)
            is UnavailableProposalItem ->
                createUnavailableMarker(viewModel, d)
            is SubscriptionProductItem -> createProposalMarker(viewModel, d)
            else -> createUnknownMarker(viewModel)
        }
    }

    private fun createUnknownMarker(bookingAssetAndQuoteViewModel: MarkerItem):
            Pair<MarkerOptions, (() -> Boolean)?> {
        val view: View =
            inflater.inflate(R.layout.view_quote_map_marker, null)
        (view.findViewById<View>(R.id.image) as AppCompatImageView).setImageResource(R.drawable.ic_map_pin_shape)
        (view.findViewById<View>(R.id.amu_text) as TextView).setBackgroundResource(R.drawable.bg_map_marker_text_on_demand)
        // The unrecognised item is logged; the icon generator is configured but no icon is made,
        // and the marker is added hidden.
        timber.log.Timber.wtf("Map presenter did not know what to do with this viewModel : $bookingAssetAndQuoteViewModel")
        mapIconFactory.setContentView(view)
        mapIconFactory.setBackground(null)
        mapIconFactory.setTextAppearance(R.style.BookingMap_TextAppearance)

        return MarkerOptions()
            .position(bookingAssetAndQuoteViewModel.assetDetails.coordinates.toMapsLatLng())
            .visible(false) to null
    }

    private fun createOnDemandMarker(
        viewModel: MarkerItem,
        onDemandProposal: AssetSummaryItem
    ): Pair<MarkerOptions, () -> Boolean> {
        val view: View = inflater.inflate(R.layout.view_quote_map_marker, null)
        (view.findViewById<View>(R.id.amu_text) as TextView).setBackgroundResource(R.drawable.bg_map_marker_text_on_demand)
        (view.findViewById<View>(R.id.image) as AppCompatImageView).setImageResource(
            viewModel.assetDetails.accessControl.pinIconFor()
        )
        mapIconFactory.setContentView(view)
        mapIconFactory.setBackground(null)
        mapIconFactory.setTextAppearance(R.style.BookingMap_TextAppearance)

        // On-demand markers show a fixed action text instead of a price, with no custom anchor
        // unlike quote and subscription markers.
        val text: CharSequence = context.getText(R.string.goto_car_park_action)
        val bitmap = mapIconFactory.makeIcon(text)
        return MarkerOptions()
            .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap))
            .position(viewModel.assetDetails.coordinates.toMapsLatLng()).title(viewModel.assetDetails.name)
            .visible(true) to { -> viewModel.onClick(view); true }
    }

    private fun createQuoteMarker(
        assetProposals: MarkerItem,
        firstProposal: QuoteProposalItem
    ): Pair<MarkerOptions, () -> Boolean> {
        val view =
            inflater.inflate(R.layout.view_quote_map_marker, null)


        // Offers get a distinct style
        if (firstProposal.hasOffers) {
            (view.findViewById<View>(R.id.amu_text) as TextView).setBackgroundResource(R.drawable.bg_map_marker_text_offer_quote)
        } else {
            (view.findViewById<View>(R.id.amu_text) as TextView).setBackgroundResource(R.drawable.bg_map_marker_text_standard_quote)
        }

        (view.findViewById<View>(R.id.image) as AppCompatImageView).setImageResource(
            assetProposals.assetDetails.accessControl.pinIconFor()
        )

        mapIconFactory.setContentView(view)
        mapIconFactory.setBackground(null)

        // Offer quotes pair the offer background with the inverse text appearance; other quotes
        // use the standard background and text appearance.
        if (firstProposal.hasOffers) {
            mapIconFactory.setTextAppearance(R.style.BookingMap_TextAppearance_Inverse)
        } else {
            mapIconFactory.setTextAppearance(R.style.BookingMap_TextAppearance)
        }



        val text = firstProposal.getPriceText(context)
        val bitmap = mapIconFactory.makeIcon(text)
        // Anchored at 30% of the icon's width and its bottom edge, so that point of the icon sits
        // on the asset's coordinates.
        return MarkerOptions()
            .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap))
            .position(assetProposals.assetDetails.coordinates.toMapsLatLng()).anchor(0.3f, 1.0f)
            .title(assetProposals.assetDetails.name)
            .visible(true) to { -> assetProposals.onClick(view); true }
    }

    private fun createUnavailableMarker(
        o: MarkerItem,
        unavailableProposal: UnavailableProposalItem
    ): Pair<MarkerOptions, () -> Boolean> {
        val p: View = inflater.inflate(R.layout.view_quote_map_marker, null)
        (p.findViewById<View>(R.id.amu_text) as TextView).setBackgroundResource(R.drawable.bg_map_marker_text_unavailable)
        (p.findViewById<View>(R.id.image) as AppCompatImageView).setImageResource(
            o.assetDetails.accessControl.pinIconFor()
        )
        mapIconFactory.setContentView(p)
        mapIconFactory.setBackground(null)
        mapIconFactory.setTextAppearance(R.style.BookingMap_TextAppearance_Unavailable)

        // The formatted message goes into the marker snippet, while the icon itself shows the
        // generic unavailable text.
        val message = unavailableProposal.messageId.let { context.getString(it, *unavailableProposal.messageArgs) }
        val bitmap = mapIconFactory.makeIcon(context.getString(R.string.map_quote_unavailable))
        return MarkerOptions()
            .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap))
            .position(o.assetDetails.coordinates.toMapsLatLng()).anchor(0.15f, 1.0f)
            .title(o.assetDetails.name).snippet(message)
            .visible(true) to { ->
            listener?.onUnavailableMarkerTapped()
            // Returning false lets the map open the info window, so the snippet message appears
            // after the listener and item are told of the tap.
            o.onClick(p);false
        }
    }

    private fun createProposalMarker(
        assetProposals: MarkerItem,
        firstProposal: SubscriptionProductItem
    ): Pair<MarkerOptions, () -> Boolean>  {
        val s = inflater.inflate(R.layout.view_quote_map_marker, null)
        (s.findViewById<View>(R.id.amu_text) as TextView).setBackgroundResource(R.drawable.bg_map_marker_text_standard_subscription)
        (s.findViewById<View>(R.id.image) as AppCompatImageView).setImageResource(
            assetProposals.assetDetails.accessControl.pinIconFor()
        )
        mapIconFactory.setContentView(s)
        mapIconFactory.setBackground(null)
        mapIconFactory.setTextAppearance(R.style.BookingMap_TextAppearance)

        // Subscription markers show the price from formatPriceText with the standard text
        // appearance and the same anchor as quote markers.
        val text: CharSequence = firstProposal.formatPriceText(context)
        val bitmap = mapIconFactory.makeIcon(text)
        return MarkerOptions()
            .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap))
            .position(assetProposals.assetDetails.coordinates.toMapsLatLng()).anchor(0.3f, 1.0f)
            .title(assetProposals.assetDetails.name)
            .visible(true) to { ->
            assetProposals.onClick(s)
            true
        }
    }

    fun dispose() {
        // Stops page loading and the spinner and button subscriptions; a disposed
        // CompositeDisposable disposes anything added later, so a bind() after this would have no
        // effect.
        disposables.dispose()
    }

    private fun onError(e: Throwable) {
        timber.log.Timber.e(e)
        // The error is logged where it happens, then the Snackbar is posted to the main thread
        // because doOnError may run on the request's thread.
        SchedulerProvider.mainThread().scheduleDirect { onErrorFor(e) }
    }

    private fun onErrorFor(t: Throwable) {
        // The indefinite Snackbar stays until dismissed; its retry action pushes into
        // refreshSubject, the subject passed to retryOnError around the failed request.
        Snackbar.make(coordinator, t.toUserMessage(), Snackbar.LENGTH_INDEFINITE)
            .setAction(
                R.string.common_retry
            ) { refreshSubject.onNext(Unit) }
            .show()
    }
}
