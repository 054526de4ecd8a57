/*
 * Drives adding a payment card in two stages. On lifecycle create, it fetches the PSR
 * configuration using the browser and redirect parameters, then publishes a URL for the UI. Later,
 * pollPaymentStatus waits for the card to settle and publishes either the registered source or a
 * completion URL. Loading, error, source and URL state live in subjects that callers observe, and
 * the payment id is kept in an atomic value across calls. onCreate resets everything, so polling
 * succeeds only after an id has been supplied since the last create.
 */
package com.bravabex.ui.account.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.util.Maybe
import com.bravabex.domain.account.card.PaymentCardStatus
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Observable
import logging.Logger
import java.util.EnumSet
import java.util.concurrent.atomic.AtomicLong
import org.threeten.bp.Duration
import payment.card.Payment3DSChallengeParams
import payment.card.PaymentStatusWaiter
import payment.card.PsrConfiguration
import payment.card.PsrConfigurationFetcher
import app.ui.base.BaseViewModel
import schedulers.SchedulerProvider
import rx.ValueSubject
import io.reactivex.rxjava3.kotlin.plusAssign

class AddPaymentViewModel(
    private val getPsrConfiguration: PsrConfigurationFetcher,
    private val waitForCreditCardStatus: PaymentStatusWaiter,
    browserScreenHeight: Int,
    browserScreenWidth: Int,
    browserUserAgent: String
) : BaseViewModel(), LifecycleObserver {

    /**
     * Starts empty. onPsrResult fills it with the configuration URL, and pollPaymentStatus empties
     * it before polling and may refill it with the card's completion URL.
     */
    private val completionUrlSubject = ValueSubject<Maybe<String>>(Maybe.empty())
    val completionUrl: Observable<Maybe<String>>
        get() = completionUrlSubject

    /**
     * Defaults to true so observers see loading before the first request starts; doOnSubscribe and
     * the finish handlers toggle it.
     */
    private val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    val loading: Observable<Boolean> = loadingSubject

    private val paymentSourceSubject = BehaviorSubject.createDefault<Maybe<UserRegisteredPaymentSource>>(Maybe.empty())
    val paymentSource: Observable<Maybe<UserRegisteredPaymentSource>> = paymentSourceSubject

    /**
     * An empty value means there is no current error, and every new request clears it on
     * subscribe.
     */
    private val errorSubject = BehaviorSubject.createDefault<Maybe<Throwable>>(Maybe.empty())
    val error: Observable<Maybe<Throwable>> = errorSubject

    /**
     * These three URLs are passed into the challenge params below and are also exposed publicly.
     */
    val successUrl = "https://__androidapp.checkout.example/add_credit_card/success"
    val failureUrl = "https://__androidapp.checkout.example/add_credit_card/failure"
    val cancelUrl = "https://__androidapp.checkout.example/add_credit_card/cancel"

    /**
     * Only onPsrResult writes this, taking the configuration's paymentIdParameterName; it stays
     * empty until that fetch succeeds.
     */
    var redirectUrl: String = ""
        private set

    private val browserClient = Payment3DSChallengeParams(
        successUrl = successUrl,
        failureUrl = failureUrl,
        cancelUrl = cancelUrl,
        browserScreenHeight = browserScreenHeight,
        browserScreenWidth = browserScreenWidth,
        browserUserAgent = browserUserAgent
    )

    // -1 means no payment id has been provided yet
    private val currentPaymentId = AtomicLong(-1)


    private fun onPsrResult(config: PsrConfiguration) {
        this.redirectUrl = config.paymentIdParameterName
        completionUrlSubject.onNext(Maybe(config.psrUrl))
    }

    private fun onPollFinished() {
        loadingSubject.onNext(false)
    }

    private fun onCreateFinished() {
        loadingSubject.onNext(false)
    }

    private fun emitPollingError(throwable: Throwable) {
        Logger.error(throwable)
        errorSubject.onNext(Maybe(throwable))
    }


    private fun emitPsrConfigError(throwable: Throwable) {
        Logger.error(throwable)
        errorSubject.onNext(Maybe(throwable))
    }

    /**
     * A passed id is stored for later calls that pass none, and a call with no argument reuses the
     * stored id. For example, pollPaymentStatus(42) followed by pollPaymentStatus() polls card 42
     * both times. An explicit -1 is stored and then treated as never provided.
     */
    fun pollPaymentStatus(paymentId: Long? = null) {

        paymentId?.apply {
            currentPaymentId.set(paymentId)
        }

        val couldFindPaymentId =
            paymentId ?: currentPaymentId.get()

        // Reports an error and returns without touching loading when no id has been supplied since
        // the last onCreate reset.
        if (couldFindPaymentId == -1L) {
            emitPollingError(
                IllegalStateException(
                    "Next step required when no paymentId were provided ever..."
                )
            )
            return
        }
        // Clears any earlier completion URL so observers do not act on a stale one while the poll
        // runs.
        completionUrlSubject.onNext(Maybe.empty())
        // Waits up to 30 seconds for the card to reach ACTIVE or NEEDS_COMPLETION, and the result
        // is handled on the main thread. doFinally turns loading off on success, error or
        // disposal.
        disposables +=
            waitForCreditCardStatus(
                    cardId = couldFindPaymentId,
                    acceptableStatuses = EnumSet.of(
                        PaymentCardStatus.ACTIVE,
                        PaymentCardStatus.NEEDS_COMPLETION
                    ),
                    timeout = Duration.ofSeconds(30)
                )
                .subscribeOn(SchedulerProvider.io())
                .doOnSubscribe {
                    loadingSubject.onNext(true)
                    errorSubject.onNext(Maybe.empty())
                }
                .doFinally(::onPollFinished)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(::handleCardStatus, ::emitPollingError)
    }

    /**
     * ACTIVE publishes the source and NEEDS_COMPLETION publishes its completion URL; any other
     * status is reported as an error.
     */
    private fun handleCardStatus(source: UserRegisteredPaymentSource) {
        source.cardStatus
            .let { status ->
                when (status) {
                    PaymentCardStatus.ACTIVE -> emitActiveSource(source)
                    PaymentCardStatus.NEEDS_COMPLETION -> handleNeedsCompletion(source)
                    else -> emitPollingError(
                        IllegalStateException("At this point, card should be in state Active or NeedsCompletion")
                    )
                }
            }
    }

    private fun handleNeedsCompletion(source: UserRegisteredPaymentSource) {
        // A null or blank URL, such as "" or only spaces, reaches the error branch. The let block
        // returns a non-null Unit, so the error is never reached after a publish.
        source.completionUrl
            ?.takeUnless { it.isBlank() }
            ?.let {
                completionUrlSubject.onNext(Maybe(source.completionUrl))
            }
        ?: emitPollingError(
            IllegalStateException(
                "At this point, card should be having a completion URL"
            )
        )
    }

    private fun emitActiveSource(source: UserRegisteredPaymentSource) {
        paymentSourceSubject.onNext(Maybe(source))
    }

    /**
     * Clearing disposables cancels any fetch or poll left from an earlier create. Resetting the id
     * means a later poll needs a new id before it can succeed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        disposables.clear()
        currentPaymentId.set(-1)
        // Success publishes the configuration URL and sets redirectUrl, while failure is logged
        // and sent to error.
        disposables +=
            getPsrConfiguration.fetchPsrConfigurations(browserClient)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .doOnSubscribe {
                    loadingSubject.onNext(true)
                    errorSubject.onNext(Maybe.empty())
                }
                .doFinally(::onCreateFinished)
                .subscribe(::onPsrResult, ::emitPsrConfigError)
    }
}
