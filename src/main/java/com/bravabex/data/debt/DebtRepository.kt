/*
 * Loads a user's unpaid debts through DebtApi behind a cache, submits debt payments and polls
 * payment status. Raw API lists are cached under one of two keys chosen by the recent-invoices
 * flag, and are converted to domain objects on every read. A successful payment, an already-paid
 * response and cleanUserData all drop both keys, so the next getUserDebt goes to the network. The
 * payment id from a payDebt result can then be passed to pollDebt to follow its status.
 */
package com.bravabex.data.debt

import android.net.Uri
import com.bravabex.data.cache.Cache
import com.bravabex.data.debt.api.DebtApi
import com.bravabex.data.debt.api.WSDebtOrder
import com.bravabex.data.debt.api.WSDebtPaymentRequest
import com.bravabex.data.debt.api.WSPaymentSource
import com.bravabex.data.debt.api.WSUnpaidDebt
import com.bravabex.data.order.api.WSCompletionChallenge
import com.bravabex.data.order.toApi
import com.bravabex.data.order.toBrowserConfiguration
import com.bravabex.data.util.__OOPNGO_API_ERRORS_PARSER
import com.bravabex.domain.account.card.KeepSamePaymentMethod
import com.bravabex.domain.account.card.ManualPaymentSource
import com.bravabex.domain.account.card.ManualPaymentSourceWithInstallment
import com.bravabex.domain.account.card.NoPayment
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import com.bravabex.domain.booking.DebtAlreadyPaidException
import com.bravabex.domain.booking.OrderChallengeRequestException
import com.bravabex.domain.debt.DebtOrder
import com.bravabex.domain.debt.UnpaidDebt
import payment.card.Payment3DSChallengeParams
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import logging.Logger
import retrofit2.HttpException
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit

class DebtRepository(private val debtApi: DebtApi, private val cache: Cache<List<WSUnpaidDebt>>) {
    companion object {
        /**
         * getDebt returns different lists depending on the recent-invoices flag, so each flag
         * value has its own key and the two results never overwrite each other.
         */
        private const val CACHE_KEY_NORECENT = "debt"
        private const val CACHE_KEY_AND_RECENT = "debt_and_recent"
    }

    fun cleanUserData() {
        cache.drop(CACHE_KEY_NORECENT)
        cache.drop(CACHE_KEY_AND_RECENT)
    }

    fun getUserDebt(forceToRefresh: Boolean = false, shouldShowRecentInvoices: Boolean = false): Single<List<UnpaidDebt>> {
        val cacheKey = if (shouldShowRecentInvoices) CACHE_KEY_AND_RECENT else CACHE_KEY_NORECENT
        // forceToRefresh only skips the read; the fresh response is still written back below,
        // replacing the old entry.
        val cachedResult = if (forceToRefresh) null else cache.get(cacheKey)
        return if (cachedResult == null) {
            debtApi.getDebt(shouldShowRecentInvoices)
                    .subscribeOn(SchedulerProvider.default.backgroundThread)
                    .doOnSuccess { unpaidDebts -> cache.put(cacheKey, unpaidDebts) }
                    .map { unpaidDebts -> unpaidDebts.map { it.toDomain() } }
        } else {
            Single.just(cachedResult.map { it.toDomain() })
        }
    }

    /**
     * The when has no else branch, so adding a UserPaymentSource subtype fails to compile until it
     * is mapped. A UserRegisteredPaymentSource sends REGISTERED_CARD with its id and a null mode;
     * a ManualPaymentSource sends MANUAL_METHOD, a null id and its mode.
     */
    fun payDebt(debtId: String, paymentSource: UserPaymentSource, payment3dsParams: Payment3DSChallengeParams): Single<DebtOrder> {
        return debtApi.payDebt(WSDebtPaymentRequest(
                debtId,
                WSPaymentSource(
                        when (paymentSource) {
                            is UserRegisteredPaymentSource -> "REGISTERED_CARD"
                            is ManualPaymentSource, is ManualPaymentSourceWithInstallment -> "MANUAL_METHOD"
                            is NoPayment -> "PAYMENT_NOT_REQUIRED"
                            is KeepSamePaymentMethod -> "KEEP_SAME_PAYMENT_METHOD"
                        },
                        (paymentSource as? UserRegisteredPaymentSource)?.id,
                        (paymentSource as? ManualPaymentSource)?.mode?.toApi(),
                        payment3dsParams.toBrowserConfiguration()
                )
        ))
                .subscribeOn(SchedulerProvider.default.backgroundThread)
                // An empty response means the debt has already been paid
                .switchIfEmpty(SingleSource<WSDebtOrder> { observer ->
                    cache.drop(CACHE_KEY_AND_RECENT)
                    cache.drop(CACHE_KEY_NORECENT)
                    // Both keys are dropped before the error, so a following getUserDebt reloads
                    // from the API.
                    observer.onError(DebtAlreadyPaidException())
                })
                .onErrorResumeNext { error ->
                    // A 402 response may carry a completion challenge to redirect the user to
                    val apiError = if(error is HttpException && error.code() == 402) {
                        // If reading or parsing the body throws, the exception is logged and
                        // apiError stays null, so the original HttpException is passed on.
                        try {
                            error.response()?.errorBody()?.string()?.let { errorBody ->
                                __OOPNGO_API_ERRORS_PARSER.fromJson(errorBody, WSCompletionChallenge::class.java)
                            }
                        } catch (e: Exception) {
                            Logger.logException(e)
                            null
                        }
                    } else {
                        null
                    }
                    when {
                        // DebtAlreadyPaidException from switchIfEmpty also reaches this handler
                        // and, not being an HttpException, leaves unchanged through the else
                        // branch.
                        apiError != null -> Single.error(OrderChallengeRequestException(Uri.parse(apiError.completionUrl), null))
                        else -> Single.error(error)
                    }
                }
                .map { it.toDomain() }
                .doOnSuccess {
                    // The cache is only dropped after a mapped order, so a failed payment keeps
                    // the cached debts.
                    cache.drop(CACHE_KEY_AND_RECENT)
                    cache.drop(CACHE_KEY_NORECENT)
                }
    }

    /**
     * The first request fires after 5 seconds, then every 5 seconds. The stream never ends by
     * itself, so the subscriber must dispose it.
     */
    fun pollDebt(debtPaymentId: String): Observable<DebtOrder> =
            Observable.interval(5, TimeUnit.SECONDS, SchedulerProvider.default.computationThread)
                    .flatMap {
                        // flatMap doesn't wait for the previous request, so slow responses can
                        // overlap and arrive out of order; a failed request is logged and dropped
                        // so polling continues.
                        getDebtStatusPayment(debtPaymentId)
                                .toObservable()
                                .doOnError { Logger.logException(it) }
                                .onErrorResumeWith(Observable.empty())
                    }

    private fun getDebtStatusPayment(debtPaymentId: String): Single<DebtOrder> =
            debtApi.pollDebtStatus(debtPaymentId)
                    .subscribeOn(SchedulerProvider.default.backgroundThread)
                    .map { it.toDomain() }
}
