/*
 * Loads hands-free configurations and exposes them as a LiveData screen state. onStart, triggered
 * at ON_CREATE, subscribes on the io scheduler and delivers on main. It sets Loading on subscribe,
 * then Empty, Content for the first configuration, or Error. ContentState receives function
 * references, so the UI can delete, reload or request edits. The edit requests are forwarded to
 * the optional Listener set by the screen.
 */
package com.bravabex.ui.handsfree

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import app.ui.base.BaseViewModel
import com.bravabex.domain.handsfree.neo.OnDemandConfiguration
import com.bravabex.domain.user.model.UserPostalAddress
import io.reactivex.rxjava3.kotlin.plusAssign
import logging.Logger
import schedulers.SchedulerProvider
import handsfree.ConfigurationDeleter
import handsfree.ObserveHandsFreeUseCase

class CurrentHandsFreeStatusViewModel(
    private val observeHandsFree: ObserveHandsFreeUseCase,
    private val deleteConfigUseCase: ConfigurationDeleter
) : BaseViewModel(), LifecycleObserver {
    val state = MutableLiveData<HandsFreeState>(HandsFreeState.LoadingState)

    var listener: Listener? = null

    private fun onError(e: Throwable) {
        Logger.log(e)
        // ::onStart is passed as the retry action. Calling it subscribes again and resets the
        // state to Loading.
        state.value = HandsFreeState.ErrorState(e, ::onStart)
    }

    private fun onSuccess(setups: List<OnDemandConfiguration>) {
        if (setups.isEmpty()) {
            state.value = HandsFreeState.EmptyState
        } else {
            // Only the first configuration is shown. With three setups, the last two are ignored.
            val config = setups.first()
            state.value = HandsFreeState.ContentState(
                config,
                deleteConfigUseCase::deleteConfiguration,
                ::onStart,
                ::onRequireSwapCard,
                ::onRequireChangeVehicles,
                ::onRequireChangeAddress,
                ::onShowTos
            )
        }
    }

    private fun onShowTos() {
        listener?.showTos()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onStart() {
        // Each call adds one more subscription to the base disposables without disposing earlier
        // ones.
        disposables() += observeHandsFree.observeConfigurations()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe { state.value = HandsFreeState.LoadingState }
            .subscribe(
                ::onSuccess,
                ::onError
            )
    }

    private fun onRequireChangeAddress(
        configuration: OnDemandConfiguration,
        address: UserPostalAddress
    ) {
        listener?.updateAddress(configuration, address)
    }

    private fun onRequireChangeVehicles(
        configuration: OnDemandConfiguration,
        list: List<String>
    ) {
        listener?.updateVehicles(configuration, list)
    }

    private fun onRequireSwapCard(
        configuration: OnDemandConfiguration
    ) {
        listener?.openUpdateForm(configuration)
    }

    /**
     * Implemented by the screen, which turns each request into navigation.
     */
    interface Listener {
        fun openUpdateForm(config: OnDemandConfiguration)
        fun updateVehicles(config: OnDemandConfiguration, newPlates: List<String>)
        fun updateAddress(config: OnDemandConfiguration, newAddress: UserPostalAddress)

        fun showTos()
    }
}
