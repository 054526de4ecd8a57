/*
 * Holds the state for the signup consent sheet and sends its actions to a listener. accept sends
 * all four consents as granted on background threads, while loading tracks the request and
 * errorCode shows a failure. On success, the listener is told to close.
 */
package com.bravabex.ui.consents

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.ui.base.BaseViewModel
import errors.ErrorMapper
import rx.DisposableUtils
import schedulers.SchedulerProvider
import consent.SetConsentUseCase

class ConsentsSignupViewModel(
    private val setConsents: SetConsentUseCase
) : BaseViewModel() {

    val loading = ObservableBoolean(false)
    val errorCode = ObservableField<Int>()
    var listener: Listener? = null

    fun accept() {
        // Clears earlier subscriptions first, so a repeated tap does not leave an older request
        // running next to the new one.
        addSubscription().clear()

        // All four consent flags are sent as true.
        val disposable = setConsents(true, true, true, true)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribe({
                // Resets any earlier error before asking the listener to close.
                errorCode.set(null)
                listener?.onClose()
            }) {
                errorCode.set(ErrorMapper.getMessageRes(it))
            }
        DisposableUtils.add(addSubscription(), disposable)
    }

    fun onSettingsClicked() {
        listener?.openSettings()
    }

    fun dismiss() {
        listener?.onClose()
    }

    interface Listener {
        fun openSettings()
        fun onClose()
    }
}
