/*
 * Runs the cancel call for one order and reports success to the listener. A failure leaves an
 * error text resource in quantity, and the primary action simply calls cancel again.
 */
package com.bravabex.ui.order

import androidx.databinding.ObservableInt
import app.factory.CancelOrderUseCase
import app.ui.base.BaseViewModel
import errors.ErrorMapper
import schedulers.SchedulerProvider

/**
 * Cancels one order. [quantity] is 0 while the cancel runs, then the message of its error; the
 * primary action retries, the secondary one closes.
 */
class OrderItem(private val orderId: String, private val cancelOrderUseCase: CancelOrderUseCase) : BaseViewModel() {

    val quantity = ObservableInt(0)

    var listener: Listener? = null

    fun cancel() {
        disposables.add(cancelOrderUseCase.cancelOrder(orderId)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe { quantity.set(0) }
            .subscribe({ listener?.onCancelled() }, { quantity.set(ErrorMapper.textRes(it)) }))
    }

    fun onPrimaryAction() = cancel()

    fun onSecondaryAction() {
        listener?.onDismissed()
    }

    interface Listener {
        fun onCancelled()
        fun onDismissed()
    }
}
