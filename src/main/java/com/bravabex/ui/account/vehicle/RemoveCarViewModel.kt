package com.bravabex.ui.account.vehicle

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import account.car.DeleteCarUseCase
import com.bravabex.domain.car.AccountBlackListedException
import com.bravabex.domain.car.CarInUseException
import com.bravabex.domain.car.CarLinkToPermitException
import com.bravabex.live.R
import errors.ErrorMapper
import app.ui.base.BaseViewModel
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * Deletes the car with this plate number on every resume of the observed lifecycle and reports the
 * outcome to the listener; the result is delivered only while a listener is set.
 */
class RemoveCarViewModel(
    private val plateNumber: String,
    private val deleteCarUseCase: DeleteCarUseCase
) : BaseViewModel(), LifecycleObserver {

    val loading = ObservableBoolean(false)
    /**
     * Zero means no error is shown; any other value is a string resource id.
     */
    val errorResId = ObservableInt(0)

    private var listener: RemoveCarListener? = null

    private fun hideLoading() {
        loading.set(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Runs on each ON_RESUME, so returning to the screen after a pause starts the delete
        // again.
        disposables += deleteCarUseCase.deleteCar(plateNumber)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe {
                // Clears any earlier error before the new attempt so a stale message is not shown
                // while loading.
                loading.set(true)
                errorResId.set(0)
            }
            .doFinally(this::hideLoading)
            .subscribe(
                { confirm() },
                { showError(it) }
            )
    }

    /**
     * Car-specific failures get their own messages; every other throwable falls through to the
     * shared mapper.
     */
    fun showError(throwable: Throwable) {
        errorResId.set(
            when (throwable) {
                is CarInUseException -> R.string.error_car_in_use
                is CarLinkToPermitException -> R.string.error_car_link_to_permit
                is AccountBlackListedException -> R.string.error_account_blacklisted
                else -> ErrorMapper.map(throwable)
            }
        )
    }

    fun setListener(listener: RemoveCarListener?) {
        this.listener = listener
    }

    fun cancel() {
        listener?.onCancel()
    }

    fun confirm() {
        listener?.onRemoveConfirmed()
    }

    interface RemoveCarListener {

        fun onRemoveConfirmed()

        fun onCancel()
    }
}
