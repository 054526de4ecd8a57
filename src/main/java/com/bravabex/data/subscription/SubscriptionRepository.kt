/*
 * Wraps SubscriptionApi calls, moves them onto the io scheduler and maps wire models to domain
 * Subscription and Page types. Changing the payment card builds a manual-method request from the
 * payment mode and the 3DS browser parameters. A 402 reply whose error body parses as a completion
 * challenge becomes an OrderChallengeRequestException holding the completion URI; every other
 * failure passes through unchanged. The private mappers turn each WSSubscription into a
 * Subscription and pick the active payment from whichever payment block is present.
 */
package com.bravabex.data.subscription

import android.net.Uri
import com.bravabex.data.commons.api.WSPage
import com.bravabex.data.commons.api.toDomain
import com.bravabex.data.commons.api.toDomainPaymentMode
import com.bravabex.data.order.api.WSChangePaymentMethodRequest
import com.bravabex.data.order.api.WSCompletionChallenge
import com.bravabex.data.order.api.WSPurchasePaymentBlock
import com.bravabex.data.order.toApi
import com.bravabex.data.order.toBrowserConfiguration
import com.bravabex.data.order.toDomain
import com.bravabex.data.quote.toDomainRecurringPrice
import com.bravabex.data.util.__OOPNGO_API_ERRORS_PARSER
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.booking.OrderChallengeRequestException
import com.bravabex.domain.order.ActivePayment
import com.bravabex.domain.order.UnknownActivePayment
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.domain.subscription.QuantityInfo
import com.bravabex.domain.subscription.Subscription
import com.bravabex.domain.subscription.SubscriptionCurrentCommitment
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import logging.Logger
import okhttp3.ResponseBody
import paging.Page
import payment.card.Payment3DSChallengeParams
import retrofit2.HttpException
import schedulers.SchedulerProvider

class SubscriptionRepository(
    private val subscriptionApi: SubscriptionApi
) {

    /**
     * The request always uses mode MANUAL_METHOD, takes its method type from paymentMode and takes
     * its browser configuration from the 3DS parameters.
     */
    fun changePaymentCard(
        subscriptionId: String,
        paymentMode: PaymentMode,
        payment3DSChallengeParams: Payment3DSChallengeParams
    ): Completable =
        subscriptionApi.changePaymentCard(
            subscriptionId,
            WSChangePaymentMethodRequest(
                WSPurchasePaymentBlock(
                    mode = "MANUAL_METHOD",
                    browserConfiguration =
                        payment3DSChallengeParams.toBrowserConfiguration(),
                    manualMethodType = paymentMode.toApi()
                )

            )
        ).subscribeOn(SchedulerProvider.io)
            .onErrorResumeNext {
                // A 402 carries a completion challenge in its error body
                if (it is HttpException && it.code() == 402) {
                    // A missing error body or any exception while reading or parsing it is logged
                    // and yields null, so the original HttpException is re-emitted instead.
                    val completionChallenge = try {
                        it.response()?.errorBody()
                            ?.let<ResponseBody, WSCompletionChallenge> { responseBody ->
                                __OOPNGO_API_ERRORS_PARSER.fromJson(
                                    responseBody.string(),
                                    WSCompletionChallenge::class.java
                                )
                            }
                    } catch (parsingError: Exception) {
                        Logger.e(parsingError)
                        null
                    }
                    if (completionChallenge != null) {
                        // Uri.parse is lenient, so even a malformed completionUrl still produces
                        // an exception carrying that Uri.
                        val completionUri = Uri.parse(completionChallenge.completionUrl)
                        Completable.error(
                            OrderChallengeRequestException(
                                completionUri
                            )
                        )
                    } else Completable.error(it)
                } else Completable.error(it)
            }

    /**
     * page and pageSize pass through unchanged, and the private WSPage mapper below builds the
     * domain Page.
     */
    fun getAccountSubscriptions(
        page: Int,
        pageSize: Int
    ): Single<Page<Subscription>> =
        subscriptionApi.getSubscriptions(page, pageSize)
            .subscribeOn(SchedulerProvider.io)
            .map { it.toDomain() }

    fun getById(subscriptionId: String): Single<Subscription> =
        subscriptionApi.getSubscription(subscriptionId)
            .subscribeOn(SchedulerProvider.io)
            .map { it.toDomain() }

    /**
     * The call passes straight through, with no scheduler switch or error mapping applied in this
     * method.
     */
    fun updateAutoRenewSub(subscriptionId: String, activate: Boolean): Completable =
        subscriptionApi.updateAutoRenewSub(subscriptionId, activate)
}

/**
 * Keeps the page number, totalPages and totalElements from the wire page and maps each element of
 * content. An empty content gives an empty page with the same counts.
 */
private fun WSPage<WSSubscription>.toDomain(): Page<Subscription> {
    val subscriptions = content.map { it.toDomain() }
    return Page.of(
        subscriptions,
        number,
        totalPages,
        totalElements
    )
}

/**
 * The card takes precedence over SDD when both are set. If neither is present, a warning is logged
 * and UnknownActivePayment is returned, so this mapping never throws for a missing method.
 */
fun WSRecurringPaymentMethodInfo.toDomainActivePayment(): ActivePayment =
    when {
        recurringPaymentCard != null -> recurringPaymentCard.toDomain()
        recurringPaymentSDD != null -> recurringPaymentSDD.toDomain()
        else -> {
            Logger.w("Unknown payment method is attached to subscription : <$this>")
            UnknownActivePayment
        }
    }

/**
 * active is true only when status is exactly ACTIVE. vehicles.first() throws on an empty list.
 * Without quantityInfo, quantity defaults to the vehicle count, with min 1 and max the count:
 * three vehicles give QuantityInfo(3, 1, 3).
 */
private fun WSSubscription.toDomain(): Subscription =
    Subscription(
        id,
        asset.toDomain(),
        vehicles.first().toDomain(),
        vehicleSubscriptionType.toDomain(),
        productName,
        recurringPrice.toDomainRecurringPrice(),
        status == "ACTIVE",
        isAutoExtended,
        recurringPaymentMethodInfo.toDomainActivePayment(),
        start.toLocalDate(),
        SubscriptionCurrentCommitment(
            commitment.committedSince,
            commitment.committedUntil,
            commitment.initial,
            commitment.subsequent
        ),
        recurringPaymentMethodInfo.allowedSwapPaymentMethods.map { it.toDomainPaymentMode() },
        terminationDate,
        tos?.url,
        quantityInfo?.let { QuantityInfo(it.quantity, it.min, it.max) } ?: QuantityInfo(vehicles.size, 1, vehicles.size)
    )

/**
 * Matching is exact and case-sensitive, so any other string, including a lowercase one, maps to
 * CAR.
 */
private fun String.toDomain(): AssociatedVehicleType = when (this) {
    "MOTO" -> AssociatedVehicleType.MOTO
    "BIKE" -> AssociatedVehicleType.BIKE
    else -> AssociatedVehicleType.CAR
}
