/*
 * Holds the billing-address screen state in LiveData: a loading flag, the current address, a
 * message string resource (0 means no message) and an optional error state. On ON_CREATE it
 * fetches the pro address off the main thread and then either stores it or builds an error with a
 * retry action that runs the same fetch again. The user can replace the address through
 * setAddress. submitAddress validates the address and hands it to the listener.
 */
package com.bravabex.ui.neopro

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import com.bravabex.ui.error.ErrorState
import errors.ErrorMapper as ErrorMessages
import reporting.ErrorReporter
import schedulers.SchedulerProvider
import usecases.GetProAddress
import app.ui.base.BaseViewModel

class NeoProBillingAddressViewModel(
    private val getProAddress: GetProAddress
) : BaseViewModel(), LifecycleObserver {

    val loading = MutableLiveData(false)
    private val address = MutableLiveData<UserPostalAddress>()
    val addressLiveData: LiveData<UserPostalAddress> = address
    val message = MutableLiveData(0)
    private var listener: Listener? = null

    val error = MutableLiveData<ErrorState?>(null)

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * The address is validated at once, so the message follows each edit. A fetched address goes
     * through storeAddress instead and gets no message until it is edited or submitted.
     */
    fun setAddress(address: UserPostalAddress) {
        this.address.value = address
        validateAddress(address)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        disposables().add(
            getProAddress.execute()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.main())
                .doOnSubscribe { loading.value = true; error.value = null }
                .doFinally { loading.value = false }
                .doOnError { ErrorReporter.report(it) }
                .subscribe(::storeAddress, ::showError)
        )
    }

    fun submitAddress() {
        val address = address.value
        if (address == null) {
            message.value = R.string.purchase_fill_address_error
        } else if (validateAddress(address) && listener != null) {
            listener!!.onBillingAddressSelected(address)
        }
    }

    private fun validateAddress(address: UserPostalAddress): Boolean {
        val isProAddress = address.isProAddress()
        val isComplete = address.isComplete()
        // The checks run in order, so a non-pro address that is also incomplete shows
        // neo_pro_requires_pro_address.
        val messageId = when {
            !isProAddress -> R.string.neo_pro_requires_pro_address
            !isComplete -> R.string.neo_pro_address_missing_field
            else -> 0
        }
        // A valid address sets 0, which clears any earlier message.
        message.value = messageId
        return messageId == 0
    }

    private fun storeAddress(address: UserPostalAddress) {
        this.address.value = address
    }

    private fun showError(error: Throwable) {
        this.error.value = ErrorState(
                ErrorMessages.titleFor(error), ErrorMessages.messageFor(error), null,
                listOf(ActionViewModel(R.string.common_retry, { onCreate() }))
        )
    }

    interface Listener {
        fun onBillingAddressSelected(address: UserPostalAddress)
    }
}
