package com.bravabex.data.account

import app.promo.AmountPromoCode
import app.promo.PercentPromoCode
import promo.PromoCode
import app.promo.UnknownPromoCode
import util.getParisZone
import com.bravabex.domain.account.promo.PromoCodeStatus
import com.bravabex.domain.account.promo.PromoCodeType
import com.bravabex.domain.price.Price

/**
 * Amount takes precedence over percent: if the payload carries both, only the amount form is
 * built. Dates are cut to local days in the Paris zone, so an instant late in the evening UTC may
 * land on the next calendar day.
 */
private fun WSPromocode.toDomain(): PromoCode {
    return when {
        this.amount != null -> {
            AmountPromoCode(
                initialAmount = Price.ofCurrencyCode(
                    amount.initialAmount.amount,
                    amount.initialAmount.currency
                ),
                currentAmount = Price.ofCurrencyCode(
                    amount.currentAmount.amount,
                    amount.currentAmount.currency
                ),
                displayName = displayName,
                id = code,
                description = description,
                status = status.toDomainStatus(),
                validityStart = validityStart.atZone(getParisZone()).toLocalDate(),
                validityEnd = validityEnd?.atZone(getParisZone())?.toLocalDate(),
                promoCodeType = type.toDomain()
            )
        }

        // Reached only when amount is null; percent.value is passed as-is without range checks.
        this.percent != null -> {
            PercentPromoCode(
                initialAmount = percent.value,
                initialNumberOfUse = percent.use.initialNumberOfUse,
                currentNumberOfUse = percent.use.currentNumberOfUse,
                displayName = displayName,
                id = code,
                description = description,
                status = status.toDomainStatus(),
                validityStart = validityStart.atZone(getParisZone()).toLocalDate(),
                validityEnd = validityEnd?.atZone(getParisZone())?.toLocalDate(),
                promoCodeType = type.toDomain()
            )
        }

        else -> {
            // Neither amount nor percent present: the code keeps its name, status and dates but
            // carries no value.
            UnknownPromoCode(
                displayName = displayName,
                id = code,
                description = description,
                status = status.toDomainStatus(),
                validityStart = validityStart.atZone(getParisZone()).toLocalDate(),
                validityEnd = validityEnd?.atZone(getParisZone())?.toLocalDate(),
                promoCodeType = type.toDomain()
            )
        }
    }

}

/**
 * Exhaustive when with no else, so adding a WSPromocodeStatus constant fails compilation until it
 * is mapped here.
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
 * Unrecognised or unexpected type strings fall back to PROMO rather than failing, so new server
 * types never break parsing.
 */
private fun String.toDomain(): PromoCodeType {
    return when (this) {
        "GODSON_REWARD" -> PromoCodeType.GODSON
        "GODFATHER_REWARD" -> PromoCodeType.GODFATHER
        "PROMO_CODE" -> PromoCodeType.PROMO
        else -> PromoCodeType.PROMO
    }
}
