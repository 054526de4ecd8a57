package com.bravabex.ui.car.multiselector

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.domain.account.car.Car
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider
import app.car.CarListSource
import app.ui.base.BaseViewModel

/**
 * View model for selecting several vehicles at once.
 */
class SelectMultipleVehiclesViewModel(
    private val observeVehicles: CarListSource,
    initialVehicles: List<String>
) : BaseViewModel(), LifecycleObserver {

    /** States of this screen. */
    @Suppress("WeakerAccess")
    val state = MutableLiveData<VehicleListState>()

    /** An [LiveData] to contain just vehicles selected by user. */
    private val selection: MutableLiveData<Set<String>> = MutableLiveData(initialVehicles.toSet())
    /**
     * Nullable so the view model can outlive its UI; every callback goes through a safe call and
     * does nothing while no navigator is bound.
     */
    private var navigator: Navigator? = null

    @Suppress("WeakerAccess")
    fun setNavigator(newNavigator: Navigator?) {
        navigator = newNavigator
    }

    /** Navigator interface to communicate with the bound UI. */
    interface Navigator {
        fun onAllSelected()

        fun onAllDeselected()

        fun onAddVehicle()
    }

    /** Observe vehicles and update [state].*/
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onStart() {
        // Runs on ON_CREATE despite the name; a retry from ErrorState calls it again and adds a
        // second subscription to the same disposables.
        disposables += observeVehicles.observeCarList()
            .subscribeOn(SchedulerProvider.ioScheduler())
            .observeOn(SchedulerProvider.mainScheduler())
            .doOnSubscribe { state.postValue(VehicleListState.LoadingState) }
            .subscribe(::showVehicles, ::onError)
    }

    /** Notify [navigator] all selected. */
    private fun afterAllSelected() {
        navigator?.onAllSelected()
    }

    private fun afterAllDeselected() {
        navigator?.onAllDeselected()
    }

    private fun onRequestAddVehicle() {
        navigator?.onAddVehicle()
    }

    @Suppress("WeakerAccess")
    fun selectPlate(plateNumber: String) {
        // Does nothing if the selection holds no value; the new set is set at once, so a read
        // right after this call sees it.
        selection.value?.let { selection.value = it + plateNumber }
    }

    private fun onError(error: Throwable) {
        // Passing onStart as the retry action re-subscribes from scratch, which first posts
        // LoadingState again.
        state.postValue(VehicleListState.ErrorState(error, ::onStart))
    }

    private fun showVehicles(cars: List<Car>) {
        if (cars.isEmpty()) {
            // An empty list shows the add prompt rather than a list; the selection is left
            // untouched.
            state.postValue(VehicleListState.EmptyState(::onRequestAddVehicle))
        } else {
            // The selection LiveData is shared, not copied, so picks made in a loaded state carry
            // over to the next reload.
            state.postValue(
                VehicleListState.LoadedState(cars, selection, ::onRequestAddVehicle, ::afterAllSelected, ::afterAllDeselected)
            )
        }
    }
}
