package com.bravabex.ui.account

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.account.car.CarNotFoundException
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import ui.commons.InfoActionItem
import errors.ErrorMapper
import app.car.CarQrPayloadSource
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.kotlin.plusAssign
import app.ui.base.BaseViewModel

class CarQRCodeViewModel(
    private val getQrCode: CarQrPayloadSource,
    private val car: Car
) : BaseViewModel(), LifecycleObserver {

    private var listener: CloseListener? = null

    val qrContent = ObservableField<String>()
    val loading = ObservableBoolean(false)
    val dialogState = ObservableField<InfoActionItem>()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun fetchData() {
        // Runs on ON_CREATE and again from the retry button; each run adds one more subscription
        // to disposables, and the start hook clears any dialog and shows loading.
        disposables.plusAssign(getQrCode.loadQrPayload(car)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .doOnSubscribe { dialogState.set(null); loading.set(true) }
                .doFinally { loading.set(false) }
                .subscribe(::onData, ::onError)
        )
    }

    fun setListener(listener: CloseListener?) {
        this.listener = listener
    }

    fun onClose() {
        listener?.onClose()
    }

    /**
     * Only the first value of the pair becomes the QR content; the second is ignored here.
     */
    private fun onData(qrCode: Pair<String, String>) {
        qrContent.set(qrCode.first)
    }

    /**
     * A missing car cannot be retried, so its dialog only closes; every other error offers a retry
     * that calls fetchData again.
     */
    private fun onError(e: Throwable) {
        if (e is CarNotFoundException) {
            dialogState.set(
                InfoActionItem(
                    messageInt = ErrorMapper.messageRes(e),
                    descriptionInt = R.string.qrcode_not_displayable,
                    positiveActionModels = listOf(
                        ActionViewModel(
                            titleInt = R.string.dialog_ok,
                            actionListener = ::onClose
                        )
                    )
                )
            )
        } else {
            dialogState.set(
                InfoActionItem(
                    messageInt = ErrorMapper.messageRes(e),
                    positiveActionModels = listOf(
                        ActionViewModel(
                            titleInt = R.string.common_retry,
                            actionListener = ::fetchData
                        )
                    )
                )
            )
        }
    }

    /**
     * Set through setListener; when it is null, onClose does nothing.
     */
    interface CloseListener {
        fun onClose()
    }
}
