/*
 * Backs a simpler invoice dispute form with a required reason and optional details. It submits
 * them with the order id and reports results through the optional listener. Data-binding
 * observables carry the field values, the reason error and the loading state.
 */
package com.bravabex.ui.support.forms

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleObserver
import com.bravabex.domain.order.ProductOrder
import com.bravabex.live.R
import errors.ErrorMapper
import schedulers.SchedulerProvider
import support.InvoiceDisputeIndigoUseCase
import io.reactivex.rxjava3.kotlin.plusAssign
import app.ui.base.BaseViewModel

class InvoiceDisputeIndigoFormViewModel(
    private val order: ProductOrder,
    private val invoiceDisputeIndigoUseCase: InvoiceDisputeIndigoUseCase
) : BaseViewModel(), LifecycleObserver {

    var callback: IndigoListener? = null

    val details = ObservableField<String>()
    val reason = ObservableField<String>()
    val reasonError = ObservableField<Int>()
    val loading = ObservableBoolean(false)

    /**
     * Cleared on every submit so that only the current input decides whether the request is sent.
     */
    private var invalid = false

    fun submit() {
        invalid = false
        val reason = reason.get()
        val details = details.get()

        // Only reason is required; details may be null or empty and is passed on as is.
        if (reason.isNullOrEmpty()) {
            reasonError.set(R.string.field_required)
            invalid = true
        }

        if (invalid) return

        // loading brackets the request; success and errors are delivered to the listener on the
        // main scheduler.
        compositeDisposable.plusAssign(invoiceDisputeIndigoUseCase
                .submitIndigoInvoiceDispute(order.id, reason, details)
                .doOnSubscribe { loading.set(true) }
                .doFinally { loading.set(false) }
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.main())
                .subscribe(::notifySuccess, ::notifyError)
        )
    }

    /**
     * Maps the throwable to a string resource id via ErrorMapper before it is shown.
     */
    fun notifyError(t: Throwable) {
        callback?.showError(ErrorMapper.toMessageRes(t))
    }

    fun notifySuccess() {
        callback?.onSuccess()
    }

    /**
     * Forwards straight to the listener's onCancel, with no state change here.
     */
    fun notifyCancel() {
        callback?.onCancel()
    }

    interface IndigoListener {
        fun onSuccess()

        fun showError(messageRes: Int)

        fun onCancel()
    }
}
