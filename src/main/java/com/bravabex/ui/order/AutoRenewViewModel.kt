/*
 * Runs one auto-renew change for either an order or a subscription and exposes progress and error
 * state through observable fields for data binding. On success it reports the requested state to
 * the listener. dismiss only forwards to the listener.
 */
package com.bravabex.ui.order

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.ui.base.BaseViewModel
import rx.DisposableUtils
import errors.ErrorMapper
import schedulers.SchedulerProvider
import app.factory.AutoRenewUseCase

class AutoRenewViewModel constructor(
  private val orderId: String?,
  private val subscriptionId: String?,
  private val activate: Boolean,
  private val renewSubUseCase: AutoRenewUseCase
) : BaseViewModel() {

  val autoRenew = ObservableBoolean(false)
  val errorCode = ObservableInt(0)

  private var listener: AutoRenewListener? = null

  fun updateAutoRenew() {

    // orderId takes priority. subscriptionId is used only when orderId is null, and it must then
    // be non-null or the !! throws.
    val request = if (orderId != null) {
      renewSubUseCase.setOrderAutoRenew(orderId, activate)
    } else {
      renewSubUseCase.setSubscriptionAutoRenew(subscriptionId!!, activate)
    }

    DisposableUtils.add(
      compositeDisposable(),
      request
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.main())
        .doOnSubscribe { autoRenew.set(true); errorCode.set(0) }
        .doFinally { autoRenew.set(false) }
        .subscribe(this::notifyAutoRenewChanged, this::onUpdateFailed)
    )
  }

  fun onUpdateFailed(t: Throwable) {
    errorCode.set(ErrorMapper.textRes(t))
  }

  private fun notifyAutoRenewChanged() {
    listener?.onAutoRenewChanged(activate)
  }

  fun setListener(listener: AutoRenewListener?) {
    this.listener = listener
  }

  fun dismiss() {
    listener?.onDismissed()
  }

  interface AutoRenewListener {

    fun onAutoRenewChanged(autoRenew: Boolean)

    fun onDismissed()

  }
}
