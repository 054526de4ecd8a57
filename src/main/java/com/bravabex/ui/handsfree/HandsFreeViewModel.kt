package com.bravabex.ui.handsfree

import activation.ObserveHandsFreeUseCase
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import payment.card.Payment3DSChallengeParams
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.handsfree.neo.OnDemandConfiguration
import com.bravabex.domain.order.payment.HandsFreeAlreadyOperatedException
import app.payment.ChangePaymentCardUseCase
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider
import app.ui.base.BaseViewModel

/**
 * Screen state for choosing and confirming the payment mode of a hands-free configuration;
 * navigation goes through an optional Navigator.
 */
class HandsFreeViewModel(
        private val config: OnDemandConfiguration,
        private val payment3DSChallengeParams: Payment3DSChallengeParams,
        private val changePaymentMethod: ChangePaymentCardUseCase,
        private val handsFreeUseCase: ObserveHandsFreeUseCase
) : BaseViewModel() {

    private var navigator: Navigator? = null

    val paymentModes = config.allowedPaymentModes
    /**
     * Starts as CREDIT_CARD so validatePayment always has a mode to read, and its non-null
     * assertion holds unless a null is posted.
     */
    val selectedPaymentMode = MutableLiveData<PaymentMode>(PaymentMode.CREDIT_CARD)

    val processing = MutableLiveData<Boolean>()

    private fun clearLoadingAfterValidate() {
        processing.postValue(false)
    }

    private fun openChallengeUrl(uri: Uri) {
        navigator?.openChallengeUrl(uri)
    }

    private fun clearLoadingAfterChallenge() {
        processing.postValue(false)
    }

    private fun onChallengeSucceeded() {
        navigator?.onPaymentVerified()
    }

    private fun handleError(error: Throwable) {
        // An already-operated configuration counts as verified, so the user moves on instead of
        // seeing an error.
        if (error is HandsFreeAlreadyOperatedException) {
            navigator?.onPaymentVerified()
        } else {
            navigator?.onError(error)
        }
    }

    fun validatePayment() {
        // The subscription joins the shared disposables, so clearing them drops the request; the
        // spinner is set on subscribe and cleared at the end whether it succeeds or fails.
        disposables().plusAssign(changePaymentMethod.changeHandsFreeCard(config.id, selectedPaymentMode.value!!, payment3DSChallengeParams)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.main())
                .doOnSubscribe {
                    processing.postValue(true)
                }
                .doFinally(this::clearLoadingAfterValidate)
                .subscribe(
                        this::openChallengeUrl,
                        this::handleError))
    }

    fun runChallengeFlow() {
        // Errors are not routed to handleError here; only completion reaches onChallengeSucceeded.
        disposables().plusAssign(handsFreeUseCase.confirmSetup()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.main())
                .doOnSubscribe {
                    processing.postValue(true)
                }
                .doFinally(this::clearLoadingAfterChallenge)
                .onErrorComplete()
                .subscribe { onChallengeSucceeded() })
    }

    fun reportError(exception: Exception) {
        navigator?.onError(exception)
    }

    /**
     * Pass null to detach the view; every navigator call is null-safe, so events fired while
     * detached are dropped.
     */
    fun setNavigator(navigator: Navigator?) {
        this.navigator = navigator
    }

    interface Navigator {
        fun openChallengeUrl(uri: Uri)

        fun onPaymentVerified()

        fun onError(throwable: Throwable)
    }
}
