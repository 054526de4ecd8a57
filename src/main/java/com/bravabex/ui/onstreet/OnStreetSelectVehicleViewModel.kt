/*
 * Holds the list of selectable vehicles for one on-street zone. On ON_CREATE it subscribes to the
 * user's cars on the io scheduler. Each emission replaces the bound list with one item per car.
 * Taps and add-car requests go to the current listener, and taps carry the zone with them.
 */
package com.bravabex.ui.onstreet

import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.ui.car.PickableCarViewModel
import com.bravabex.ui.util.databinding.DiffItem
import app.onstreet.ZoneColorInfo
import rx.DisposableUtils
import schedulers.SchedulerProvider
import account.car.ObserveCarsUseCase
import app.ui.base.BaseViewModel

class OnStreetSelectVehicleViewModel(private val selectedZone : OnStreetZone,
                                     private val observeUserVehicles: ObserveCarsUseCase)
    : BaseViewModel(), LifecycleObserver {

    interface SelectVehicleListener {
        fun onVehicleSelected(car : Car, selectedZone : OnStreetZone)
        fun onAddCarRequested()
    }

    private var listener : SelectVehicleListener? = null

    val zoneInfo = ZoneColorInfo(selectedZone)

    val pickableVehicles = ObservableField(listOf<DiffItem>())

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // The subscription is kept with the disposables that come from the base class.
        DisposableUtils.add(disposables(), observeUserVehicles.observeCars()
            .subscribeOn(SchedulerProvider.io())
            .subscribe { vehicles -> onVehicles(vehicles) })
    }

    private fun onVehicles(vehicles : List<Car>) {
        val diffItems = vehicles.map {
            // Each item gets onCarSelected as its callback, so a tap on any car reports that car
            // together with this model's zone.
            PickableCarViewModel(it, ::onCarSelected)
        }
        // Setting a new list replaces the old one completely, so an empty emission clears the
        // list.
        pickableVehicles.set(diffItems)
    }

    private fun onCarSelected(car : Car) {
        // With no listener, as between onPause and onResume in the fragment, the pick is dropped.
        listener?.onVehicleSelected(car, selectedZone)
    }

    fun setListener(listener: SelectVehicleListener?) {
        this.listener = listener
    }

    fun requestAddCar() {
        listener?.onAddCarRequested()
    }
}
