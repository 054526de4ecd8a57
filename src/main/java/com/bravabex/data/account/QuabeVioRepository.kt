/*
 * Keeps a local store of payment cards in step with the server: reads come from the DAO stream,
 * and writes go to the API and are followed by a full refetch that rewrites the stored list.
 * Refetches are throttled by the time of the last successful fetch, which cleanUserData resets.
 * Server error codes and HTTP statuses are turned into domain exceptions.
 */
package com.bravabex.data.account

import android.annotation.SuppressLint
import android.content.Context
import com.bravabex.data.account.api.AccountApi
import com.bravabex.data.account.api.WSDefaultCardRequest
import com.bravabex.data.account.dao.QuabeVioDao
import com.bravabex.data.handsfree.HandsFreeRepository
import com.bravabex.data.util.mapBravabexApiErrorCode
import com.bravabex.data.util.mapRetrofitHttpErrors
import com.bravabex.domain.account.CardInUseException
import com.bravabex.domain.account.card.CardAddedMaxLimitReachException
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import com.bravabex.live.R
import kotlin.concurrent.thread
import logging.Logger
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.ChronoUnit
import payment.card.Payment3DSChallengeParams
import payment.card.PsrConfiguration
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import extensions.andThenCompletable as andThenDefer
import schedulers.SchedulerProvider as Schedulers

class QuabeVioRepository(
    private val accountApi: AccountApi,
    private val context: Context,
    private val dao: QuabeVioDao,
    private val handsfreeRepository: HandsFreeRepository
) {

    /**
     * Time of the last successful fetch; Instant.MIN means none yet, so the first throttle check
     * always lets the refresh through.
     */
    private var lastUpdate = Instant.MIN

    // Skips the refresh when the cards were fetched less than 5 minutes ago.
    @SuppressLint("CheckResult")
    private fun triggerUpdateIfNeeded() {
        // Example: last fetch at 10:00 and now 10:03 gives 10:05, which is after now, so the
        // refresh is skipped; at 10:06 it runs.
        if (lastUpdate.plus(5, ChronoUnit.MINUTES).compareTo(Instant.now()) > 0) {
            return
        }
        // Errors are only logged, and lastUpdate is set only on completion, so a failed fetch is
        // retried on the next call.
        updateFromWS().subscribe(
            { Logger.info("Cards were updated with success") },
            { Logger.warn("Cards could not be refreshed", it) }
        )
    }

    // The first card returned by the API is stored as the favorite one.
    private fun updateFromWS() = accountApi.getAllPaymentCards()
        .subscribeOn(Schedulers.io)
        .map { cards -> cards.mapIndexed { index, value -> value.toDao(isFavorite = index == 0) } }
        .flatMapCompletable { dao.setAllCards(it) }
        .doOnComplete { lastUpdate = Instant.now() }

    fun cleanUserData() {
        // Resetting the time forces the next observer to refetch; the DAO logout runs on a new
        // thread and is not awaited.
        lastUpdate = Instant.MIN
        thread { dao.logout() }
    }

    fun deleteCreditCard(paymentSourceId: Long): Completable {
        // The code account.card.ongoing.purchase becomes CardInUseException; any other failure
        // passes through unchanged.
        return accountApi.deletePaymentCard(paymentSourceId)
            .subscribeOn(Schedulers.io)
            .mapBravabexApiErrorCode { _, code, _, rawException ->
                when (code) {
                    "account.card.ongoing.purchase" -> CardInUseException()
                    else -> rawException
                }
            }.andThenDefer {
                // Runs only after a successful delete: hands-free data is cleared before the list
                // is refetched.
                handsfreeRepository.cleanUserData()
                updateFromWS()
            }
    }

    fun getCreditCard(cardId: Long): Single<UserRegisteredPaymentSource> {
        return accountApi
            .getCardById(cardId)
            .subscribeOn(Schedulers.io)
            .flatMap {
                // The card is stored as non-favorite, then the refetch rewrites every favorite
                // flag by list position; the emitted card always has isFirstCard false.
                dao.upsert(it.toDao(isFavorite = false))
                    .andThenDefer { updateFromWS() }
                    .toSingleDefault(it)
            }
            .map { it.toDomain(isFirstCard = false) }
    }

    fun getPsrConfigurations(payment3DSChallengeParams: Payment3DSChallengeParams): Single<List<PsrConfiguration>> {
        val response =
            with(payment3DSChallengeParams) {
                // The UTC offset is sent in minutes: +02:00 gives 7200 / 60 = 120, and -05:00
                // gives -300.
                accountApi.getPsrConfiguration(
                    successUrl,
                    failureUrl,
                    cancelUrl,
                    OffsetDateTime.now().offset.totalSeconds / 60,
                    browserScreenWidth,
                    browserScreenHeight,
                    browserUserAgent,
                    context.getString(R.string.language_code)
                )
            }
                .subscribeOn(Schedulers.io)
                .map { it.toDomain() }

        return response.mapRetrofitHttpErrors {
            // HTTP 403 means the card limit is reached; other HTTP errors are rethrown unchanged.
            if (code() == 403) CardAddedMaxLimitReachException() else this
        }
    }

    fun observePaymentSources(): Observable<List<UserRegisteredPaymentSource>> {
        // Starts a throttled refetch as a side effect; its results arrive through the DAO stream
        // returned below.
        triggerUpdateIfNeeded()
        return dao.observeCards().map { it.map { element -> element.toDomain() } }
    }

    fun setDefaultCard(id: Long): Completable {
        // Once the server accepts the new default, the refetch lets the stored favorite follow the
        // server's order.
        return accountApi.setDefaultCard(WSDefaultCardRequest(id))
            .subscribeOn(Schedulers.io)
            .andThenDefer { updateFromWS() }
    }
}
