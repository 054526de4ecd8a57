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
 * Deletes the car with this plate number on resume of the observed lifecycle, unless a delete is
 * running or has succeeded, and reports the outcome to the listener; a success that arrives with
 * no listener set is delivered when one is set.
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

    private var deleting = false

    private var removed = false

    private var pendingConfirm = false

    private fun hideLoading() {
        loading.set(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Runs on ON_RESUME, so returning to the screen after a pause retries a delete that failed.
        if (deleting || removed) return
        disposables += deleteCarUseCase.deleteCar(plateNumber)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe {
                // Clears any earlier error before the new attempt so a stale message is not shown
                // while loading.
                deleting = true
                loading.set(true)
                errorResId.set(0)
            }
            .doFinally {
                deleting = false
                hideLoading()
            }
            .subscribe(
                {
                    removed = true
                    if (listener != null) confirm() else pendingConfirm = true
                },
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
        if (listener != null && pendingConfirm) {
            pendingConfirm = false
            listener.onRemoveConfirmed()
        }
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
