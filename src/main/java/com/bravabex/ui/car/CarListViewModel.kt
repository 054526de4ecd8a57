/*
 * Supplies data-binding state for a vehicle list: the cars as CarListItems, an optional info card
 * in uiState, and a loading flag. From each resume until the next pause, it subscribes to
 * ObserveCarsUseCase on the io scheduler and delivers results on main. Each emission either fills
 * the list or, when empty, shows an empty-state card with an add action. An error replaces the
 * card with one built by ErrorMapper. Item clicks, QR and remove requests are forwarded to
 * listener, and they are dropped while it is null.
 */
package com.bravabex.ui.car

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.domain.account.car.Car
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import app.car2.CarListItem
import ui.commons.InfoActionItem
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.disposables.Disposable
import errors.ErrorMapper
import account.car.ObserveCarsUseCase
import app.ui.base.BaseViewModel
import schedulers.SchedulerProvider

class CarListViewModel(
    private val observeCars: ObserveCarsUseCase
) : BaseViewModel(), LifecycleObserver {

    /**
     * Starts as an empty list rather than null, so bindings have a list before the first emission.
     */
    val cars = ObservableField<List<CarListItem>>(emptyList())

    /**
     * Null means no card; otherwise it holds the empty-state or error card.
     */
    val uiState = ObservableField<InfoActionItem?>()

    val loading = ObservableBoolean(false)

    var listener: Listener? = null

    /**
     * Keeps the current subscription so resume and pause can take it back out of disposables.
     */
    private var carsSubscription: Disposable? = null

    /**
     * For example, two cars become two items whose click, QR and remove callbacks route to
     * listener; zero cars give an empty list plus a card whose one action calls addCar.
     */
    private fun applyCars(items: List<Car>) {
        if (items.isEmpty()) {
            this.cars.set(emptyList())
            this.uiState.set(
                InfoActionItem(
                    titleRes = R.string.vehicles_empty_state,
                    imageRes = R.drawable.img_warning,
                    infoRes = R.string.vehicles_empty_state_desc,
                    actions = listOf(
                        ActionViewModel(
                            text = R.string.a3_add_vehicle,
                            onClick = this::addCar
                        )
                    )
                )
            )
        } else {
            // A non-empty result clears any empty-state card before showing the list.
            this.uiState.set(null)
            this.cars.set(
                items.map {
                    CarListItem(
                        car = it,
                        onClick = ::onCarClicked,
                        onQRCode = ::onQRCode,
                        onRemoveCar = ::onCarRemove
                    )
                }
            )
        }
    }

    /**
     * Only the plate number is passed on, not the Car.
     */
    fun onCarRemove(plateNumber: String) {
        listener?.onCarRemovalRequested(plateNumber)
    }

    /**
     * The error card has no actions, and cars keeps whatever it last held.
     */
    fun onError(throwable: Throwable) {
        this.uiState.set(
            InfoActionItem(
                titleRes = ErrorMapper.titleRes(throwable),
                imageRes = ErrorMapper.imageRes(throwable)
            )
        )
    }

    private fun onCarClicked(car: Car) {
        listener?.openCarDetail(car)
    }

    private fun onQRCode(car: Car) {
        listener?.showQrCode(car)
    }

    /**
     * A new subscription is added to disposables on each resume and is disposed again on pause.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Removing the previous subscription first keeps a repeated resume from leaving two
        // streams writing to cars.
        carsSubscription?.let { disposables.remove(it) }
        val subscription =
            observeCars
                .observeCars()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.main())
                .doOnSubscribe {
                    loading.set(true)
                    uiState.set(null)
                }
                .doOnEach { loading.set(false) }
                .subscribe(this::applyCars, this::onError)
        carsSubscription = subscription
        disposables += subscription
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        carsSubscription?.let { disposables.remove(it) }
        carsSubscription = null
    }

    fun resetItemFlags() {
        // Clears removeRequested on each current item; does nothing if cars holds null.
        this.cars.get()?.forEach { it.removeRequested.set(false) }
    }

    fun addCar() {
        // Passes null to openCarDetail, the same call that item clicks use with an existing car.
        listener?.openCarDetail(null)
    }

    interface Listener {
        fun onCarRemovalRequested(plateNumber: String)
        fun showQrCode(car: Car)
        fun openCarDetail(car: Car?)
    }
}
