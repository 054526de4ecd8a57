/*
 * Validates a plate-change form bound through data binding and, when it passes, sends the request
 * through SendPlateModificationUseCase on the io scheduler. The view reads plate, selectedCar,
 * loading, errorMessage and titleResId, and onValidForm runs the checks. Outcomes go to whichever
 * ResultListener is set at that moment, or are dropped when it is null.
 */
package com.bravabex.ui.support.forms

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleObserver
import app.ui.base.BaseViewModel
import com.bravabex.domain.account.car.Car
import com.bravabex.live.R
import io.reactivex.rxjava3.kotlin.plusAssign
import logging.Logger
import schedulers.SchedulerProvider
import support.SendPlateModificationUseCase

class ChangePlateFormViewModel(
    private val orderId: String?,
    private val subscriptionId: String?,
    private val actualVehicle: Car?,
    isOnStreet: Boolean,
    private val sendPlateModificationUseCase: SendPlateModificationUseCase,
) : BaseViewModel(), LifecycleObserver {

    val plate = ObservableField<String>()
    val loading = ObservableBoolean()
    val selectedCar = ObservableField<Car>()
    /**
     * Holds a string resource id rather than text, and is set only by the two validation failures
     * in onValidForm.
     */
    val errorMessage = ObservableField<Int>()

    val titleResId = when {
        isOnStreet -> R.string.change_plate_title_onstreet
        else -> R.string.change_plate_title
    }

    var listener: ResultListener? = null

    /**
     * Stops at the first failing check. When actualVehicle is null, the plate comparison is made
     * against null.
     */
    fun onValidForm() {
        val car = selectedCar.get()
        if (car == null) {
            errorMessage.set(R.string.subscription_error_missing_vehicle)
            return
        }
        // Selecting the vehicle that is already on the subscription is not a change
        if (car.plateNumber == actualVehicle?.plateNumber) {
            errorMessage.set(R.string.plate_change_same_vehicle)
            return
        }

        // The subscription joins compositeDisposable. loading is true from subscribe until
        // completion or error, results arrive on the main scheduler, and errors are logged before
        // reaching onError.
        compositeDisposable += sendPlateModificationUseCase.execute(orderId, subscriptionId, car.plateNumber, plate.get())
            .doOnSubscribe {
                loading.set(true)
            }.doFinally {
                loading.set(false)
            }.subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .doOnError { Logger.error(it) }
            .subscribe({
                onSuccess()
            }, {
                onError(it)
            })
    }

    fun onError(t: Throwable) {
        listener?.onError(t)
    }

    fun onSuccess() {
        listener?.onSuccess()
    }

    interface ResultListener {
        fun onSuccess()
        fun onError(error: Throwable)
    }
}
