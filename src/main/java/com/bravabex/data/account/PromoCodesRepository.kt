/*
 * Fetches promo codes through PromoCodeApi on the io scheduler and turns each web-service model
 * into a domain PromoCode. It also activates a code, reporting each failure to analytics and
 * converting the server error code into a domain exception. The three list methods share
 * getPromoCodes, which receives the API call as a lambda.
 */
package com.bravabex.data.account

import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.data.util.mapBravabexApiErrorCode
import com.bravabex.domain.account.promo.CodeAlreadyEnteredException
import com.bravabex.domain.account.promo.InvalidPromoCodeException
import com.bravabex.domain.account.promo.PromoCodeAlreadyReferredException
import com.bravabex.domain.account.promo.PromoCodeNewUserOnlyException
import com.bravabex.domain.account.promo.PromoCodeReferralNotEligibleException
import com.bravabex.domain.account.promo.PromoCodeSelfReferralException
import com.bravabex.domain.account.promo.PromoCodeWithHandsFreeOnlyException
import com.bravabex.domain.account.promo.UnavailablePromoCodeException
import com.bravabex.domain.commons.UnknownWSException
import io.reactivex.rxjava3.core.Single
import schedulers.SchedulerProvider
import app.promo.PromoCode
import app.promo.AmountPromoCode
import app.promo.PercentPromoCode
import app.promo.UnknownPromoCode
import app.util.parisZone
import com.bravabex.domain.account.promo.PromoCodeStatus
import com.bravabex.domain.account.promo.PromoCodeType
import com.bravabex.domain.price.Price

class PromoCodesRepository(
    private val api: PromoCodeApi,
    private val analytics: Analytics
) {

    private fun getPromoCodes(fetch: () -> Single<List<WSPromocode>>): Single<List<PromoCode>> =
        fetch()
            .subscribeOn(SchedulerProvider.io())
            .map { promoCodes -> promoCodes.map { it.toDomain() } }

    fun getActivePromoCodes(): Single<List<PromoCode>> = getPromoCodes { api.getActivePromoCodes() }

    fun getAllPromoCodes(): Single<List<PromoCode>> = getPromoCodes { api.getPromoCodes() }

    fun getInactivePromoCodes(): Single<List<PromoCode>> = getPromoCodes { api.getInactivePromoCodes() }

    /**
     * codeType defaults to null, which Retrofit leaves out of the query. Failures go through
     * mapBravabexApiErrorCode, whose lambda turns the error code and message into an exception.
     * Successes are converted like listed codes.
     */
    fun insertPromoCode(code: String, codeType: String? = null): Single<PromoCode> = api
        .activatePromoCode(code, codeType)
        .subscribeOn(SchedulerProvider.io())
        .mapBravabexApiErrorCode { _, errorCode, errorMessage, _ ->
            val eventProperties = if (errorCode != null) {
                // With a known error code the failure event carries that code. Without one, the
                // response is tracked as corrupted, with only the entered code and its type.
                EventProperties.promoErrorProperties(errorCode, code, codeType)
            } else {
                EventProperties.corruptedPromoProperties(code, codeType)
            }
            analytics.track(Analytics.SegmentEvents.ADD_CODE_FAIL, eventProperties)

            // Each recognised server code maps to its own exception, and only the max-limit case
            // carries the entered code. Anything else, including a null code, becomes
            // UnknownWSException with the server message.
            when (errorCode) {
                "promocode.max.limit" -> CodeAlreadyEnteredException(code)
                "promocode.new.customer.only" -> PromoCodeNewUserOnlyException()
                "promocode.not.exist" -> InvalidPromoCodeException()
                "referral.self" -> PromoCodeSelfReferralException()
                "promocode.need.handsfree" -> PromoCodeWithHandsFreeOnlyException()
                "referral.already.referred" -> PromoCodeAlreadyReferredException()
                "promocode.unavailable" -> UnavailablePromoCodeException()
                "referral.not.eligible" -> PromoCodeReferralNotEligibleException()
                else -> UnknownWSException(errorMessage)
            }
        }
        .map { it.toDomain() }
}

/**
 * Amount wins over percent when both are present, and a code with neither becomes UnknownPromoCode
 * with only the shared fields. Validity instants become dates in parisZone whatever the device
 * zone, and a missing end stays null.
 */
private fun WSPromocode.toDomain(): PromoCode {
    return when {
        this.amount != null -> {
            // The initial and remaining amounts each carry their own currency code, so each is
            // converted separately.
            AmountPromoCode(
                initial = Price.CREATOR.ofCurrencyCode(
                    amount.initialAmount.amount,
                    amount.initialAmount.currency
                ),
                remaining = Price.CREATOR.ofCurrencyCode(
                    amount.currentAmount.amount,
                    amount.currentAmount.currency
                ),
                title = displayName,
                code = code,
                description = description,
                status = status.toDomainStatus(),
                validityStart = validityStart.atZone(parisZone).toLocalDate(),
                validityEnd = validityEnd?.atZone(parisZone)?.toLocalDate(),
                type = type.toDomain()
            )
        }

        this.percent != null -> {
            // Percent codes carry use counts instead of amounts: initialNumberOfUse and
            // currentNumberOfUse become initialUses and remainingUses.
            PercentPromoCode(
                discountPercentage = percent.value,
                initialUses = percent.use.initialNumberOfUse,
                remainingUses = percent.use.currentNumberOfUse,
                title = displayName,
                code = code,
                description = description,
                status = status.toDomainStatus(),
                validityStart = validityStart.atZone(parisZone).toLocalDate(),
                validityEnd = validityEnd?.atZone(parisZone)?.toLocalDate(),
                type = type.toDomain()
            )
        }

        else -> {
            UnknownPromoCode(
                title = displayName,
                code = code,
                description = description,
                status = status.toDomainStatus(),
                validityStart = validityStart.atZone(parisZone).toLocalDate(),
                validityEnd = validityEnd?.atZone(parisZone)?.toLocalDate(),
                type = type.toDomain()
            )
        }
    }

}

/**
 * The when has no else, so it compiles only while it covers every WSPromocodeStatus case; a new
 * case must be mapped here.
 */
private fun WSPromocodeStatus.toDomainStatus(): PromoCodeStatus {
    return when (this) {
        WSPromocodeStatus.NEW -> PromoCodeStatus.NEW
        WSPromocodeStatus.IN_USE -> PromoCodeStatus.IN_USE
        WSPromocodeStatus.CONSUMED -> PromoCodeStatus.CONSUMED
        WSPromocodeStatus.EXPIRED -> PromoCodeStatus.EXPIRED
    }
}

/**
 * Any unrecognised type string falls back to PROMO, as "PROMO_CODE" does, so an unexpected server
 * type never fails conversion.
 */
private fun String.toDomain(): PromoCodeType {
    return when (this) {
        "GODSON_REWARD" -> PromoCodeType.GODSON
        "GODFATHER_REWARD" -> PromoCodeType.GODFATHER
        "PROMO_CODE" -> PromoCodeType.PROMO
        else -> PromoCodeType.PROMO
    }
}
