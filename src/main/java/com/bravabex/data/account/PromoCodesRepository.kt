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
import promo.PromoCode
import schedulers.SchedulerProvider

internal class PromoCodesRepository(
    private val api: PromoCodeApi,
    private val analytics: Analytics
) {

    /**
     * Shared path for all list endpoints: the call is subscribed on the io scheduler and each item
     * mapped to the domain model.
     */
    private fun getPromoCodes(fetch: () -> Single<List<WSPromocode>>): Single<List<PromoCode>> =
        fetch()
            .subscribeOn(SchedulerProvider.io())
            .map { promoCodes -> promoCodes.map { it.toDomain() } }

    fun getActivePromoCodes(): Single<List<PromoCode>> = getPromoCodes { api.getActivePromoCodes() }

    fun getAllPromoCodes(): Single<List<PromoCode>> = getPromoCodes { api.getPromoCodes() }

    fun getInactivePromoCodes(): Single<List<PromoCode>> = getPromoCodes { api.getInactivePromoCodes() }

    /**
     * A null codeType means no type is sent with the activation.
     */
    fun insertPromoCode(code: String, codeType: String? = null): Single<PromoCode> = api
        .activatePromoCode(code, codeType)
        .subscribeOn(SchedulerProvider.io())
        .mapBravabexApiErrorCode { _, errorCode, errorMessage, _ ->
            val eventProperties = if (errorCode != null) {
                EventProperties.promoErrorProperties(errorCode, code, codeType)
            } else {
                EventProperties.corruptedPromoProperties(code, codeType)
            }
            analytics.track(Analytics.SegmentEvents.ADD_CODE_FAIL, eventProperties)

            // Known server error codes map to specific domain exceptions; any other or missing
            // code becomes UnknownWSException carrying the server message.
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
