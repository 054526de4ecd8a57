/*
 * Loads, caches and changes the user's NeoPro configuration through NeoProApi, and keeps the
 * latest known value in one in-memory subject. Reads go through observeNeoProOwnedConfiguration,
 * which calls the API only when nothing is cached yet. Subscribing and unsubscribing push their
 * results into the same subject, so current observers see the change. Some API failures are turned
 * into domain exceptions, one for payment challenges and one for ongoing purchases.
 */
package com.bravabex.data.neopro

import android.net.Uri
import com.bravabex.data.account.toWS
import com.bravabex.data.neopro.api.NeoProApi
import com.bravabex.data.neopro.api.WSNeoProConfigRequest
import com.bravabex.data.order.api.WSCompletionChallenge
import com.bravabex.data.order.wsManualPaymentBlock
import com.bravabex.data.util.__OOPNGO_API_ERRORS_PARSER
import com.bravabex.data.util.mapBravabexApiErrorCode
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.booking.OrderChallengeRequestException
import com.bravabex.domain.neopro.NeoProConfiguration
import com.bravabex.domain.neopro.UnsubscribeNeoProOngoingPurchasesException
import com.bravabex.domain.user.model.UserPostalAddress
import logging.Logger
import payment.card.Payment3DSChallengeParams as PaymentParams
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.subjects.BehaviorSubject as ValueSubject
import java.net.HttpURLConnection
import java.net.HttpURLConnection.HTTP_PRECON_FAILED as HTTP_PRECONDITION_FAILED
import java.util.Optional

class NeoProRepository(private val api: NeoProApi) {

	/**
	 * Holds Optional.empty() when the API reported no configuration, so "not loaded yet" (hasValue
	 * is false) stays distinct from "none".
	 */
	private var currentConfiguration: ValueSubject<Optional<NeoProConfiguration>> = ValueSubject.create()

	private fun getWithAPI(): Single<Optional<NeoProConfiguration>> {
		return api.getNeoProConfigs()
			.subscribeOn(SchedulerProvider.io())
			.map {
				// Only the first config in the response is kept, and an empty list becomes
				// Optional.empty().
				Optional.ofNullable(it.firstOrNull()?.toDomain())
			}
			.doOnSuccess {
				currentConfiguration.onNext(it)
			}
	}

	fun observeNeoProOwnedConfiguration(): Observable<Optional<NeoProConfiguration>> {
		return (if (currentConfiguration.hasValue()) {
			currentConfiguration
		} else {
			// When nothing is cached, one fetch emits twice: once through the subject in
			// doOnSuccess and once as the Single's own item. distinctUntilChanged then drops the
			// repeated value.
			currentConfiguration.mergeWith(getWithAPI())
		})
			.distinctUntilChanged()
	}

	fun cleanUserData() {
		// Swaps in a new subject, so streams already subscribed stay on the old one. The next
		// observe call finds no value and fetches again.
		currentConfiguration = ValueSubject.create()
	}

	fun subscribeToNeoPro(paymentMode: PaymentMode, billingAddress: UserPostalAddress, paymentParams: PaymentParams): Single<NeoProConfiguration> {

		return api.createOrUpdateNeoPro(
			WSNeoProConfigRequest(
				billingAddress.toWS(),
				paymentParams.wsManualPaymentBlock(paymentMode)
			)
		)
			.subscribeOn(SchedulerProvider.io())
			.map { it.toDomain() }
			.doOnSuccess {
				// Caches the new configuration so observers receive it without another fetch.
				currentConfiguration.onNext(Optional.of(it))
			}
			.onErrorResumeNext { throwable ->
				// A 402 response may carry a completion challenge in its error body
				if (throwable is HttpException) {
					// A 402 body is parsed as a WSCompletionChallenge. If parsing fails, the error
					// is only logged and completionChallenge stays null, so the original error is
					// passed on.
					if (throwable.code() == HttpURLConnection.HTTP_PAYMENT_REQUIRED) {
						var completionChallenge: WSCompletionChallenge? = null
						try {
							throwable.response()?.errorBody()?.let {
								completionChallenge = __OOPNGO_API_ERRORS_PARSER.fromJson(it.string(), WSCompletionChallenge::class.java)
							}
						} catch (e: Exception) {
							Logger.logError(e)
						}
						completionChallenge?.let {
							// The challenge's completionUrl is wrapped in an
							// OrderChallengeRequestException for the caller to complete.
							return@onErrorResumeNext Single.error<NeoProConfiguration>(
								OrderChallengeRequestException(Uri.parse(it.completionUrl), null)
							)
						}
					}
				}
				// Every other failure, and any 402 without a readable challenge, passes through
				// unchanged.
				Single.error(throwable)
			}
	}

	/**
	 * On success, the cached value becomes empty, so observers see that no configuration exists.
	 */
	fun unsubscribeNeoPro(configId: String): Completable {
		return api.unsubscribe(configId)
			.subscribeOn(SchedulerProvider.io())
			.doOnComplete { currentConfiguration.onNext(Optional.empty()) }
			.mapBravabexApiErrorCode { status: Int, errorCode: String?, errorMessage: String?, error: Exception ->
				Logger.log("Error while deleting NeoPro config: <$errorCode>::<$errorMessage>")
				// A 412 with errorCode neopro.ongoing.purchases becomes
				// UnsubscribeNeoProOngoingPurchasesException. Any other status or code returns the
				// original error.
				return@mapBravabexApiErrorCode when {
					status == HTTP_PRECONDITION_FAILED && errorCode == "neopro.ongoing.purchases" -> {
						UnsubscribeNeoProOngoingPurchasesException()
					}
					else -> error
				}
			}
	}
}
