package com.bravabex.ui.onstreet

import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.gms.maps.model.LatLngBounds
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.auth.AuthenticationException
import com.bravabex.domain.onstreet.NoZoneInCurrentWindowException
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneType
import com.bravabex.domain.places.FullPlaceData
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel

import errors.ErrorMapper
import ui.commons.InfoActionItem
import java.util.concurrent.TimeUnit
import onstreet.toOnStreetPoint
import onstreet.toOnStreetZone
import schedulers.SchedulerProvider
import ui.shape.Shape
import account.car.ObserveCarsUseCase
import app.ui.base.BaseViewModel
import app.data.factory.OnStreetZoneFinder
import app.data.factory.OnStreetZoneOnMap
import app.data.factory.TutorialListener
import io.reactivex.rxjava3.kotlin.plusAssign

class OnStreetMapViewModel constructor(
    private val findZonesAround: OnStreetZoneFinder,
    private val onStreetTutoManager: TutorialListener,
    private val observeUserVehiclesUseCase: ObserveCarsUseCase
) : BaseViewModel(), LifecycleObserver {

    interface Listener {
        fun onZoneSelected(zone: OnStreetZone)
        fun onZoneParkable(zone: OnStreetZone, car: Car)
        fun onInfoClick(view: View)
        fun onSignInClick()
    }

    private var selectedCar: Car? = null

    var listener: Listener? = null
    val placeName = ObservableField<String>()
    val loading = ObservableBoolean(false)
    val viewState = ObservableField<InfoActionItem>()

    private val zonesSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault<List<Shape>>(emptyList())
    val zones: io.reactivex.rxjava3.core.Observable<List<Shape>> = zonesSubject

    private val boundsSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create<LatLngBounds>()
    val bounds: io.reactivex.rxjava3.subjects.BehaviorSubject<LatLngBounds>
        get() = boundsSubject

    /**
     * Zone each shape belongs to, by shape id.
     */
    private var shapesById = emptyMap<String, OnStreetZoneOnMap>()

    private var selectedZoneId: String? = null

    private var place: FullPlaceData? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Looks up the zones of the visible map area, once the bounds have settled
        disposables.plusAssign(boundsSubject
                .subscribeOn(SchedulerProvider.io())
                .debounce(200, TimeUnit.MILLISECONDS)
                .switchMapMaybe { bounds ->
                    findZonesAround(bounds.northeast.toOnStreetPoint(),
                                    bounds.southwest.toOnStreetPoint(),
                                    selectedZoneId)
                        .doOnSubscribe {
                            // A new lookup clears any previous message and shows the spinner; the
                            // spinner is reset on termination, success or error.
                            viewState.set(null)
                            loading.set(true)
                        }
                        .doFinally {
                            loading.set(false)
                        }
                        .toMaybe()
                        .doOnError { showError(it) }
                        .onErrorComplete()
                }
                .subscribe { handleZones(it) })

        disposables.plusAssign(observeUserVehiclesUseCase.observeCars()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.computation())
                .subscribe { cars ->
                    selectedCar = cars.find { it.isDefault }
                })

    }

    private fun showError(e: Throwable) {
        if (e is NoZoneInCurrentWindowException) {
            viewState.set(InfoActionItem(message = R.string.no_onstreet_found_near_you))
        } else if (e is AuthenticationException) {
            viewState.set(InfoActionItem(message = R.string.error_authentication,
                                       drawableRes = R.drawable.ic_red_warning,
                                       actions = listOf(ActionViewModel(R.string.authentication_signin, {
                                           listener?.onSignInClick()
                                       }))))
        } else {
            timber.log.Timber.e(e)
            viewState.set(InfoActionItem(message = ErrorMapper.messageRes(e),
                                       drawableRes = ErrorMapper.drawableRes(e),
                                       actions = listOf(ActionViewModel(R.string.common_retry, {
                                           // Retry re-emits the last bounds; it relies on
                                           // onBoundsChanged having been called at least once
                                           // before the error.
                                           boundsSubject.onNext(boundsSubject.value!!)
                                       }))))
        }
    }


    private fun handleZones(list: List<OnStreetZoneOnMap>) {
        // The tutorial hint only shows when at least one zone was found.
        if (list.isNotEmpty() && onStreetTutoManager.shouldShowTuto()) {
            viewState.set(InfoActionItem(message = R.string.onstreet_tuto_touch_a_zone, drawableRes = R.drawable.img_info))
        }
        // Keyed by each shape's outer id, so a lookup from a map tap returns its zone; if two
        // zones share an outer id, the later zone in the list wins.
        shapesById = list.flatMap { zone -> zone.shapes.map { it.outer to zone } }.toMap()

        // Every shape of every zone is published as one flat list; the subject starts with an
        // empty list.
        zonesSubject.onNext(list.flatMap { it.shapes })
    }

    fun onBoundsChanged(latLngBounds: LatLngBounds) {
        boundsSubject.onNext(latLngBounds)
    }

    fun onInfoClicked(view: View) {
        listener?.onInfoClick(view)
    }

    fun onShapeSelected(shapeId: String): OnStreetZoneType? {
        onStreetTutoManager.userSelectedAShape()
        viewState.set(null)
        // A shape id not in the current map, for example after a refresh, returns null with no
        // callback.
        val fromMap = shapesById[shapeId] ?: return null

        when (fromMap.type) {
            OnStreetZoneType.PARKABLE_ZONE -> {
                val currentCar = selectedCar
                // Without a default car the zone is only selected; with one, it is offered as
                // parkable with that car.
                if (currentCar == null) {
                    listener?.onZoneSelected(fromMap.toOnStreetZone())
                } else {
                    listener?.onZoneParkable(fromMap.toOnStreetZone(), currentCar)
                }
            }
            OnStreetZoneType.WHOLE_CITY -> {
                // The chosen city zone id is passed to the next lookup; clearZone resets it to
                // null.
                selectedZoneId = fromMap.zoneId
            }
            else -> {}
        }

        return fromMap.type
    }

    fun setPlace(value: FullPlaceData?) {
        this.place = value
        this.placeName.set(value?.name)
    }

    fun clearZone() {
        selectedZoneId = null
    }


}
