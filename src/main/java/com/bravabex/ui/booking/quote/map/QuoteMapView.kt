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
import app.booking.proposal.AssetQuoteProposalsItem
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
import app.theme.observeMap
import paging.Page
import schedulers.SchedulerProvider
import vf.FormFragmentArgs
import ui.carpark.CarParkItem
import app.booking.proposal.AssetMarkerItem
import app.booking.proposal.AssetSummaryItem
import app.booking.proposal.QuoteProposalItem
import app.booking.proposal.UnavailableProposalItem

class QuoteMapView(
    private val context: Context,
    private val mapView: MapView,
    private val showMoreButton: View,
    private val loadingView: View,
    private val centerOnPinButton: View,
    private val centerOnLocationButton: View,
    private val coordinator: CoordinatorLayout
) : h9.c_2.c_3 {
    interface Listener {
        fun onPlaceMarkerClicked()
        fun onCenterOnPinClicked()
        fun onCenterOnLocationClicked()
        fun onShowMoreResultsClicked()
        fun onLocationPermissionMissing()
        fun onUnavailableMarkerClicked()
    }

    interface MarkerItem {
        val asthetic: CarParkItem
        /**
         * Called when this item's marker is clicked, with the view its icon was rendered from.
         */
        fun onClick(view: View)
        val diffItem: DiffItem
    }
    var listener: Listener? = null
    private lateinit var googleMap: h9.c_2
    private val mapIconFactory: oc.b_2 = oc.b_2(context)
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val pageSize = 6
    private val disposables: hk.b_2 = hk.b_2()
    private val refreshSubject: dl.b_2<Unit> = dl.b_2.z0()
    private val markers: MutableList<MarkerItem> = mutableListOf()

    override fun a(marker: j9.c_2): Boolean {
        // Each marker stores its click handler as its tag; returning true consumes the click,
        // while false or a marker with no handler (the unknown marker) lets the map run its
        // default behaviour.
        return (marker.a() as? (() -> Boolean))?.invoke() ?: false
    }

    fun initialize(
        place: FullPlaceData?,
        pageProvider: (Int, Int) -> gk.r_2<Page<DiffItem>>,
        initialData: List<DiffItem>
    ) {
        // The starting page is how many whole pages the initial data already fills, e.g. 13 items
        // with a page size of 6 start at page 2, so the first fetch does not repeat rows already
        // shown.
        val getNextPage = dl.a_2.A0(initialData.size / pageSize)
        val isLoading = dl.a_2.A0(false)
        val first = dl.a_2.A0(true)

        showMoreButton.setOnClickListener {
            onShowMoreClicked(getNextPage, it)
        }

        if (isNonCityPlace(place)) {
            centerOnPinButton.setVisibility(View.VISIBLE)
        } else {
            centerOnPinButton.setVisibility(View.GONE)
        }


        yk.a_2.a(
            disposables,
            mapView.observeMap()
                .i(
                    kk.f_2<h9.c_2> { gMap ->
                        this.showPlace(gMap, place)
                        // Initial markers are drawn only after the map is available, because
                        // addMarkers dereferences googleMap, which showPlace assigns first.
                        showMarkers(initialData.filterIsInstance(MarkerItem::class.java))
                    }
                )
                .p(kk.j_2<h9.c_2, dl.a_2<Int>> {
                    getNextPage
                })
                .n(kk.j_2<Int, gk.v_2<Page<DiffItem>>> { page ->
                    FormFragmentArgs.retryOn(refreshSubject) {
                        pageProvider(page, pageSize)
                            .h(kk.f_2<hk.c_2> { isLoading.onNext(true) })
                            .f { isLoading.onNext(false) }
                            .i(kk.f_2<Page<DiffItem>> { results -> first.onNext(!results.isLastPage) })
                            .g(kk.f_2<Throwable> { onError(it) })
                    }
                })
                .X(kk.j_2<Page<DiffItem>, List<AssetMarkerItem>> { it.items.filterIsInstance(AssetMarkerItem::class.java) })
                .Y(SchedulerProvider.mainThread())
                .i0(kk.f_2<List<MarkerItem>> { addMarkers(it) }))

        yk.a_2.a(
            disposables,
            isLoading
                .Y(SchedulerProvider.mainThread())
                .i0(kk.f_2<Boolean> { loading: Boolean ->
                    if (loading) loadingView.setVisibility(View.VISIBLE) else loadingView.setVisibility(
                        View.GONE
                    )
                })
        )

        yk.a_2.a(
            disposables,
            yk.b_2.a_5.a(
                isLoading,
                first
            )
                .Y(SchedulerProvider.mainThread())
                .i0(kk.f_2<Pair<Boolean, Boolean>> { (loading, moreResults) ->
                    showMoreButton.setVisibility(if ((if (loading) false else moreResults)) View.VISIBLE else View.GONE)
                }))
    }

    private fun hasLocationPermission(): Boolean {
        return androidx.core.content.a_2.a(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Enables the my-location layer when the permission is granted, otherwise notifies the listener.
     */
    private fun ensureMyLocationEnabled(): Boolean {
        if (!hasLocationPermission()) {
            listener?.onLocationPermissionMissing()
            return false
        }
        // The location layer is turned on only if it is not already enabled, so repeated clicks do
        // not reset it.
        if (!googleMap.g()) {
            googleMap.j(true)
        }
        return true
    }

    private fun addMarkers(list: List<MarkerItem>) {
        for (item in list) {
            val o = createMarker(item)
            val options = o.first
            val onClick: (() -> Boolean)? = o.second
            googleMap.a(options).c(onClick)
        }
        // Markers are kept after being drawn so that every later zoom fits all pages loaded so
        // far, not just the newest one.
        markers.addAll(list)
        // Each batch re-fits the camera to all markers; the user's location is included only from
        // the explicit button.
        zoomToMarkers(false)
    }

    private fun zoomToMarkers(myLocation: Boolean) {
        val builder = LatLngBounds.l()
        for (quoteMapMarker in markers) {
            builder.b(quoteMapMarker.asthetic.getPosition().toMapsLatLng())
        }
        if (myLocation) {
            // The current location may be null before a fix is available, in which case only the
            // markers are fitted.
            googleMap.d()?.let {
                builder.b(LatLng(it.latitude, it.longitude))
            }
        }
        googleMap.c(
            h9.b_2.b(
                builder.a(),
                100
            )
        )
    }

    private fun onShowMoreClicked(subject: dl.a_2<Int>, view: View?) {
        val value = subject.B0()
        // A missing value starts counting from page 1; each click moves on by one page, which
        // triggers the next fetch.
        subject.onNext(value?.plus(1) ?: 1)
        listener?.onShowMoreResultsClicked()
    }

    private fun showMarkers(
        markers: List<MarkerItem>
    ) {
        addMarkers(markers)
    }

    private fun showPlace(
        gMap: h9.c_2,
        place: FullPlaceData?
    ) {
        // This must be assigned before any marker is added or any button is clicked, since
        // googleMap is lateinit and would throw if read earlier.
        googleMap = gMap
        // The bottom padding of 200 keeps markers and camera bounds clear of whatever overlays the
        // lower part of the map.
        googleMap.q(0, 0, 0, 200)
        // Registering this view as the marker-click listener routes every marker tap through the
        // tag lookup in a().
        gMap.m(this)
        gMap.j(hasLocationPermission())
        gMap.f().d(false)
        centerOnLocationButton.setOnClickListener {
            if(ensureMyLocationEnabled()) {
                zoomToMarkers(true)
            } else {
                Toast.makeText(context, R.string.location_permission_error, Toast.LENGTH_LONG).show()
            }
            listener?.onCenterOnLocationClicked()
        }

        // A missing place or a city place gets no pin and no center-on-pin handler, matching the
        // hidden button set in initialize.
        if (place == null || !isNonCityPlace(place)) return

        val latLng = LatLng(place.latitude, place.longitude)
        centerOnPinButton.setOnClickListener {
            gMap.c(h9.b_2.a(latLng))
            listener?.onCenterOnPinClicked()
        }
        gMap.a(
            MarkerOptions()
                .O0(j9.b_2.b(R.drawable.ic_map_pin_big))
                .L1(place.name)
                .J1(latLng)
        )
            .c({
                listener?.onPlaceMarkerClicked()
                false
            })
    }

    private fun createMarker(viewModel: MarkerItem): Pair<MarkerOptions, (() -> Boolean)?> {
        return when (val d = viewModel.diffItem) {
            is AssetSummaryItem -> createOnDemandMarker(viewModel, d)
            is QuoteProposalItem -> createQuoteMarker(viewModel, d)
            is UnavailableProposalItem ->
                createUnavailableMarker(viewModel, d)
            is AssetQuoteProposalsItem -> createProposalMarker(viewModel, d)
            else -> createUnknownMarker(viewModel)
        }
    }

    private fun createUnknownMarker(bookingAssetAndQuoteViewModel: MarkerItem):
            Pair<MarkerOptions, (() -> Boolean)?> {
        val view: View =
            inflater.inflate(R.layout.view_quote_map_marker, null)
        (view.findViewById<View>(R.id.image) as AppCompatImageView).setImageResource(R.drawable.ic_map_pin_shape)
        (view.findViewById<View>(R.id.amu_text) as TextView).setBackgroundResource(R.drawable.bg_map_marker_text_on_demand)
        // Unknown items are logged and get a plain marker with no click handler, so the map
        // handles their taps by default.
        gp.a_2.i("Map presenter did not know what to do with this viewModel : $bookingAssetAndQuoteViewModel")
        // The icon factory is shared, so every marker builder must reset its content view,
        // background and text style before rendering; otherwise it inherits the previous marker's
        // style.
        mapIconFactory.g(view)
        mapIconFactory.e(null)
        mapIconFactory.i(R.style.BookingMap_TextAppearance)

        return MarkerOptions()
            .J1(bookingAssetAndQuoteViewModel.asthetic.getPosition().toMapsLatLng())
            .M1(false) to null
    }

    private fun createOnDemandMarker(
        viewModel: MarkerItem,
        onDemandProposal: AssetSummaryItem
    ): Pair<MarkerOptions, () -> Boolean> {
        val view: View = inflater.inflate(R.layout.view_quote_map_marker, null)
        (view.findViewById<View>(R.id.amu_text) as TextView).setBackgroundResource(R.drawable.bg_map_marker_text_on_demand)
        (view.findViewById<View>(R.id.image) as AppCompatImageView).setImageResource(
            viewModel.asthetic.assetType.pinIconFor()
        )
        mapIconFactory.g(view)
        mapIconFactory.e(null)
        mapIconFactory.i(R.style.BookingMap_TextAppearance)

        val text: CharSequence = context.getText(R.string.goto_car_park_action)
        val bitmap = mapIconFactory.d(text)
        return MarkerOptions()
            .O0(j9.b_2.a(bitmap))
            .J1(viewModel.asthetic.getPosition().toMapsLatLng()).L1(viewModel.asthetic.name)
            .M1(true) to { -> viewModel.onClick(view); true }
    }

    private fun createQuoteMarker(
        assetProposals: MarkerItem,
        firstProposal: QuoteProposalItem
    ): Pair<MarkerOptions, () -> Boolean> {
        val view =
            inflater.inflate(R.layout.view_quote_map_marker, null)


        // Offers get a distinct style
        if (firstProposal.isOffer) {
            (view.findViewById<View>(R.id.amu_text) as TextView).setBackgroundResource(R.drawable.bg_map_marker_text_offer_quote)
        } else {
            (view.findViewById<View>(R.id.amu_text) as TextView).setBackgroundResource(R.drawable.bg_map_marker_text_standard_quote)
        }

        (view.findViewById<View>(R.id.image) as AppCompatImageView).setImageResource(
            assetProposals.asthetic.assetType.pinIconFor()
        )

        mapIconFactory.g(view)
        mapIconFactory.e(null)

        if (firstProposal.isOffer) {
            // Offer markers use the inverse text style so the label stays readable on the offer
            // background.
            mapIconFactory.i(R.style.BookingMap_TextAppearance_Inverse)
        } else {
            mapIconFactory.i(R.style.BookingMap_TextAppearance)
        }



        val text = firstProposal.label
        val bitmap = mapIconFactory.d(text)
        return MarkerOptions()
            .O0(j9.b_2.a(bitmap))
            .J1(assetProposals.asthetic.getPosition().toMapsLatLng()).l(0.3f, 1.0f)
            .L1(assetProposals.asthetic.name)
            .M1(true) to { -> assetProposals.onClick(view); true }
    }

    private fun createUnavailableMarker(
        o: MarkerItem,
        unavailableProposal: UnavailableProposalItem
    ): Pair<MarkerOptions, () -> Boolean> {
        val p: View = inflater.inflate(R.layout.view_quote_map_marker, null)
        (p.findViewById<View>(R.id.amu_text) as TextView).setBackgroundResource(R.drawable.bg_map_marker_text_unavailable)
        (p.findViewById<View>(R.id.image) as AppCompatImageView).setImageResource(
            o.asthetic.assetType.pinIconFor()
        )
        mapIconFactory.g(p)
        mapIconFactory.e(null)
        mapIconFactory.i(R.style.BookingMap_TextAppearance_Unavailable)

        // The detailed reason goes into the info-window snippet, while the bitmap shows only a
        // generic unavailable label.
        val message = unavailableProposal.unavailableResId.let { context.getString(it, *unavailableProposal.unavailableResArgs) }
        val bitmap = mapIconFactory.d(context.getString(R.string.map_quote_unavailable))
        return MarkerOptions()
            .O0(j9.b_2.a(bitmap))
            .J1(o.asthetic.getPosition().toMapsLatLng()).l(0.15f, 1.0f)
            .L1(o.asthetic.name).K1(message)
            .M1(true) to { ->
            listener?.onUnavailableMarkerClicked()
            // Returning false lets the map show this marker's info window with the reason, unlike
            // the other markers, which consume the click.
            o.onClick(p);false
        }
    }

    private fun createProposalMarker(
        assetProposals: MarkerItem,
        firstProposal: AssetQuoteProposalsItem
    ): Pair<MarkerOptions, () -> Boolean>  {
        val s = inflater.inflate(R.layout.view_quote_map_marker, null)
        (s.findViewById<View>(R.id.amu_text) as TextView).setBackgroundResource(R.drawable.bg_map_marker_text_standard_subscription)
        (s.findViewById<View>(R.id.image) as AppCompatImageView).setImageResource(
            assetProposals.asthetic.assetType.pinIconFor()
        )
        mapIconFactory.g(s)
        mapIconFactory.e(null)
        mapIconFactory.i(R.style.BookingMap_TextAppearance)

        val text: CharSequence = firstProposal.formatLabel(context)
        val bitmap = mapIconFactory.d(text)
        return MarkerOptions()
            .O0(j9.b_2.a(bitmap))
            .J1(assetProposals.asthetic.getPosition().toMapsLatLng()).l(0.3f, 1.0f)
            .L1(assetProposals.asthetic.name)
            .M1(true) to { ->
            assetProposals.onClick(s)
            true
        }
    }

    fun dispose() {
        // All map, loading and button subscriptions end here; call this when the view is torn down
        // to stop updates to detached views.
        disposables.g()
    }

    private fun onError(e: Throwable) {
        gp.a_2.c(e)
        // The snackbar is posted to the main thread because the error may arrive on a background
        // scheduler.
        SchedulerProvider.mainThread().c { onErrorFor(e) }
    }

    private fun onErrorFor(t: Throwable) {
        // The snackbar stays until dismissed; retry re-runs the failed page request through
        // refreshSubject.
        Snackbar.j0(coordinator, t.toUserMessage(), Snackbar.LENGTH_INDEFINITE)
            .m0(
                R.string.common_retry
            ) { refreshSubject.onNext(Unit) }
            .U()
    }
}
