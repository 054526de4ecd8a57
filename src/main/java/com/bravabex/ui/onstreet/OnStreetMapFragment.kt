/*
 * Shows the on-street zones on a map and passes taps and camera moves to OnStreetMapViewModel.
 * Once the map is ready, each idle camera sends the visible bounds to the model. The model's zones
 * stream is redrawn as polygons tagged with their shape, and a polygon tap sends the shape id
 * back. The MapView receives every lifecycle callback, the listener is attached only between
 * onResume and onPause, and the zones subscription and map reference are released in
 * onDestroyView.
 */
package com.bravabex.ui.onstreet

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.OnStreetMapBinding
import app.onstreet.OnStreetMapFragmentArgs
import app.onstreet.OnStreetMapViewModelFactory
import app.onstreet.toShape
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.live.R
import com.bravabex.ui.login.LoginFlowActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject
import map.MapFeature
import ui.shape.LatLng2
import ui.shape.Shape

/**
 * First step of the on-street flow: the zones around a place drawn on the map; tapping one
 * picks it.
 */
class OnStreetMapFragment : BaseFragment(), OnStreetMapViewModel.Listener {

    @Inject lateinit var viewModelFactory: OnStreetMapViewModelFactory
    @Inject lateinit var analytics: Analytics

    private lateinit var binding: OnStreetMapBinding
    private lateinit var viewModel: OnStreetMapViewModel
    private var map: GoogleMap? = null
    /**
     * Holds the polygons now on the map; each redraw removes all of them before adding the new
     * set, so no old zone stays visible.
     */
    private var drawn = emptyList<Polygon>()
    /**
     * Scoped to the view and cleared in onDestroyView, so a recreated view does not keep drawing
     * on the old map.
     */
    private val viewDisposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onstreet_map, container, false)
        // MapView must get its own onCreate with the saved state before getMapAsync; the later
        // lifecycle callbacks are forwarded below in the same way.
        binding.mapView.onCreate(savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.screen(Analytics.ScreenName.ON_STREET_MAP)
        // With no arguments a default args object is used, so location can be null and the camera
        // then centres on the device.
        val args = arguments?.let { OnStreetMapFragmentArgs.fromBundle(it) } ?: OnStreetMapFragmentArgs()
        // The factory ignores the requested class and always builds through
        // viewModelFactory.create(). The provider returns the stored instance on later calls, so
        // create runs only once per scope.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.create() as T
        })[OnStreetMapViewModel::class.java]
        lifecycle.addObserver(viewModel)
        viewModel.placeName.set(args.assetName)
        binding.setViewModel(viewModel)
        // Until the map is ready, map is null and the button does nothing.
        binding.locateButton.setOnClickListener { map?.let(::centerOnDevice) }

        binding.mapView.getMapAsync { googleMap ->
            map = googleMap
            googleMap.setOnCameraIdleListener {
                viewModel.onBoundsChanged(googleMap.projection.visibleRegion.latLngBounds)
            }
            googleMap.setOnPolygonClickListener { polygon ->
                MapFeature { polygon.tag }.toShape()?.let { viewModel.onShapeSelected(it.id) }
            }
            viewDisposables += viewModel.zones
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { shapes -> draw(googleMap, shapes) }
            val location = args.location
            if (location != null) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
            } else {
                centerOnDevice(googleMap)
            }
        }
    }

    private fun centerOnDevice(googleMap: GoogleMap) {
        // Turning on the location layer can throw without location permission; runCatching
        // swallows that and the method goes on.
        runCatching { googleMap.isMyLocationEnabled = true }
        // myLocation is null while there is no fix. In that case the camera stays where it is and
        // the selected zone is kept.
        val here = googleMap.myLocation ?: return
        // The zone is cleared only when the camera is really about to move to the device.
        viewModel.clearZone()
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(here.latitude, here.longitude)))
    }

    private fun draw(googleMap: GoogleMap, shapes: List<Shape>) {
        drawn.forEach { it.remove() }
        drawn = shapes.map { shape ->
            val options = PolygonOptions().addAll(shape.outer.map(::toLatLng)).fillColor(shape.color).clickable(true)
            shape.inner.forEach { hole -> options.addHole(hole.map(::toLatLng)) }
            googleMap.addPolygon(options).also { it.tag = shape }
        }
    }

    private fun toLatLng(point: LatLng2) = LatLng(point.latitude, point.longitude)

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // The listener is set only while resumed, so navigation never starts from a paused
        // fragment.
        viewModel.listener = this
    }

    override fun onPause() {
        viewModel.listener = null
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        binding.mapView.onDestroy()
        map = null
        super.onDestroyView()
    }

    override fun onZoneSelected(zone: OnStreetZone) {
        findNavController().navigate(OnStreetDirections.gotoOnStreetVehicle(zone.name, zone))
    }

    override fun onZoneParkable(zone: OnStreetZone, car: Car) {
        findNavController().navigate(OnStreetDirections.goToSelectRate(car, zone))
    }

    override fun onInfoClick(view: View) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.onstreet_tuto_touch_a_zone)
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }

    override fun onSignInClick() {
        startActivity(LoginFlowActivity.createIntent(requireContext()))
    }
}
