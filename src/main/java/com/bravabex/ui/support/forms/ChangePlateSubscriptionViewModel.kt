/*
 * Backs a form that asks to change the plate on an order. The view binds the new plate and reason
 * fields and calls submit. Once the use case finishes, the registered listener's onSuccess is
 * called on the main scheduler. The loading flag tracks the request while it runs.
 */
package com.bravabex.ui.support.forms

import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleObserver
import app.ui.base.BaseViewModel
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.order.SubscriptionOrder
import com.bravabex.live.R
import io.reactivex.rxjava3.kotlin.plusAssign
import app.factory.hasOnStreetAsset
import support.SendPlateModificationUseCase
import schedulers.SchedulerProvider as AppSchedulers

class ChangePlateSubscriptionViewModel(
    private val order: ProductOrder,
    private val sendPlateModificationUseCase: SendPlateModificationUseCase,
) : BaseViewModel(), LifecycleObserver {

    private var listener: Listener? = null

    interface Listener {
        fun onSuccess()
    }

    val reason = ObservableField<String>()
    val loading = ObservableBoolean()
    @StringRes
    val titleResId = if (order is SubscriptionOrder && order.hasOnStreetAsset()) {
        R.string.change_plate_title_onstreet
    } else {
        R.string.change_plate_title
    }
    val newPlate = ObservableField<String>()
    val messageResId = ObservableField<Int>()

    fun submit() {
        val plate = newPlate.get()
        // Both null and "" count as missing, so no request is sent.
        if (plate.isNullOrEmpty()) {
            messageResId.set(R.string.field_required)
            return
        }

        // The subscription goes into the base view model's disposables.
        disposables += sendPlateModificationUseCase
            .execute(
                orderId = order.id,
                newPlate = plate,
                reason = reason.get(),
            )
            .doOnSubscribe { loading.set(true) }
            .doOnTerminate { loading.set(false) }
            .subscribeOn(AppSchedulers.io())
            .observeOn(AppSchedulers.main())
            .subscribe(::notifySuccess)
    }

    /**
     * Does nothing if no listener is set at that moment.
     */
    fun notifySuccess() {
        listener?.onSuccess()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }
}
