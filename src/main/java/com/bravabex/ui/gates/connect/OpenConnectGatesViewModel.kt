/*
 * Opens a connected gate once the owning lifecycle reaches ON_CREATE and shows the progress
 * through data binding. The open call runs on the io scheduler and its result is handled on main.
 * Loading is raised on subscribe and lowered in doFinally, whether the call succeeds or fails. A
 * success sets opened to true. A failure fills state with a mapped error title and a retry action
 * that runs the same call again.
 */
package com.bravabex.ui.gates.connect

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.domain.gates.connect.OpenConnectGateSpec
import com.bravabex.domain.gates.mas.GateType
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import ui.commons.InfoActionItem
import errors.ErrorMapper
import app.ui.base.BaseViewModel
import com.bravabex.app.gates.usecase.OpenGatesUseCase
import schedulers.SchedulerProvider

class OpenConnectGatesViewModel(
    private val spec: OpenConnectGateSpec,
    private val gateType: GateType,
    private val openGates: OpenGatesUseCase
) : BaseViewModel(), LifecycleObserver {

    val loading: ObservableBoolean = ObservableBoolean(false)

    val state: ObservableField<InfoActionItem> = ObservableField()

    val opened: MutableLiveData<Boolean> = MutableLiveData(false)

    private fun tryOpen() {
        disposables().add(
            openGates.execute(spec, gateType)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.main())
                .doOnSubscribe {
                    // Clearing state first hides the error panel from a previous failed attempt
                    // while the retry runs.
                    state.set(null)
                    loading.set(true)
                }.doFinally {
                    loading.set(false)
                }.subscribe(
                    ::notifyComplete, ::showError
                )
        )
    }

    private fun notifyComplete() {
        opened.postValue(true)
    }

    private fun showError(error: Throwable) {
        state.set(
            InfoActionItem(
                titleRes = ErrorMapper.map(error),
                actions = listOf(
                    ActionViewModel(R.string.common_retry, ::tryOpen)
                )
            )
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        tryOpen()
    }
}
