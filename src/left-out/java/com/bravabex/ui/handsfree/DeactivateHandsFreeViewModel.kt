/*
 * Runs the request behind the deactivation screen. onUserConfirm calls the use case with false and
 * null and keeps loading true while the request runs. It then reports the result to whichever
 * listener is attached, or drops it if none is.
 */
package com.bravabex.ui.handsfree

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleObserver
import usecases.LegacyHandsFreeActivationUseCase
import app.ui.base.BaseViewModel
import schedulers.SchedulerProvider

class DeactivateHandsFreeViewModel constructor(private val legacyHandsFreeActivationUseCase: LegacyHandsFreeActivationUseCase) : BaseViewModel(), LifecycleObserver {

    /**
     * This is null while the fragment is paused, so results that arrive then are lost.
     */
    private var listener: Listener? = null
    private val loading = ObservableBoolean(false)

    interface Listener {
        fun onDeactivateSuccess()
        fun onError(throwable: Throwable)
    }

    /**
     * Each call subscribes again, so two taps send two requests.
     */
    fun onUserConfirm() {
        // The work is subscribed on io and observed on main, so both callbacks run on the main
        // thread. doFinally resets loading on success, on error and on disposal.
        disposables.add(
            legacyHandsFreeActivationUseCase.execute(false, null)
                .doOnSubscribe { loading.set(true) }
                .doFinally { loading.set(false) }
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.main())
                .subscribe(::handleSuccess, ::onError)
        )
    }

    private fun handleSuccess() {
        listener?.onDeactivateSuccess()
    }

    private fun onError(throwable: Throwable) {
        listener?.onError(throwable)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun getLoading(): ObservableBoolean = loading
}
