/*
 * Sends the subscription request with the selected payment mode, the billing address and the 3-D
 * Secure browser details, then maps the outcome to listener calls. The details are built once from
 * the constructor values and reused for every attempt, retries included. loading is true from
 * subscription until success or failure. A challenge error opens the 3-D Secure page instead of
 * showing an error.
 */
package com.bravabex.ui.neopro

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.bravabex.data.neopro.NeoProRepository
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.booking.OrderChallengeRequestException
import com.bravabex.domain.neopro.NeoProConfiguration
import com.bravabex.domain.user.model.UserPostalAddress
import io.reactivex.rxjava3.kotlin.plusAssign
import payment.card.Payment3DSChallengeParams
import schedulers.SchedulerProvider

/**
 * Subscribes to NeoPro with the chosen billing address and payment mode. A card has to pass the
 * bank's 3-D Secure page first: the listener opens it, and a retry after it sends the request again.
 */
class NeoProFinalizeViewModel(
    browserScreenHeight: Int,
    browserScreenWidth: Int,
    locale: String,
    userAgent: String,
    val billingAddress: UserPostalAddress,
    private val neoProRepository: NeoProRepository
) : BaseViewModel() {

    /**
     * Starts as SDD_MANDATE and is read with !! in subscribe, so it must never be set to null.
     */
    val paymentMode = MutableLiveData(PaymentMode.SDD_MANDATE)
    val loading = MutableLiveData(false)
    private var listener: Listener? = null

    /**
     * The success, failure and cancel addresses embed the locale string. Because this object is
     * built once, every attempt sends the same return addresses, screen size and user agent.
     */
    private val details = Payment3DSChallengeParams(
        successUrl = "https://payments.bravabex.app/$locale/neopro/success",
        failureUrl = "https://payments.bravabex.app/$locale/neopro/failure",
        cancelUrl = "https://payments.bravabex.app/$locale/neopro/cancel",
        browserScreenHeight = browserScreenHeight,
        browserScreenWidth = browserScreenWidth,
        browserUserAgent = userAgent
    )

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun paymentDetails() = details

    fun subscribe() {
        disposables += neoProRepository.subscribeToNeoPro(paymentMode.value!!, billingAddress, details)
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribe(::onSubscribed, ::onError)
    }

    /** Sends the subscription again, e.g. once the 3-D Secure page was passed. */
    fun retry() = subscribe()

    private fun onSubscribed(configuration: NeoProConfiguration) {
        listener?.dismissPaymentDialog()
        listener?.onConfigurationCreated(configuration)
    }

    /**
     * An OrderChallengeRequestException carries the challenge page to open. Any other Throwable
     * that is not an Exception is wrapped, so showError always receives an Exception.
     */
    private fun onError(error: Throwable) {
        if (error is OrderChallengeRequestException) listener?.open3DsDialog(error.challengeUri)
        else listener?.showError(error as? Exception ?: Exception(error))
    }

    interface Listener {
        fun dismissPaymentDialog()
        fun open3DsDialog(url: Uri)
        fun onConfigurationCreated(configuration: NeoProConfiguration)
        fun showError(exception: Exception)
    }
}
