/*
 * Maps web-service order and payment values to domain types; unknown payment strings fall back to
 * defaults instead of failing.
 */
@file:JvmName("CommonConvertersKt")

package com.bravabex.data.commons.api

import com.bravabex.data.order.api.WSOrderAsset
import com.bravabex.data.quote.toDomain
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.account.card.PaymentSourceType
import com.bravabex.domain.order.OrderAsset

fun WSOrderAsset.toDomain(): OrderAsset {
    // Only the asset summary is converted; the access, leave, parking and pedestrian-code fields
    // are passed through as they are.
    return OrderAsset(
        assetSummary.toDomain(),
        accessInfo,
        leaveInfo,
        whereToPark,
        pedestrianCode
    )
}

fun String.toDomainCardType(): PaymentSourceType {
    // Matching is exact and case-sensitive, so "visa" or any unlisted code becomes CB.
    return when (this) {
        "CB" -> PaymentSourceType.CB
        "MASTERCARD" -> PaymentSourceType.MASTERCARD
        "TOTAL_GR" -> PaymentSourceType.TOTAL_GR
        "AMEX" -> PaymentSourceType.AMEX
        "VISA" -> PaymentSourceType.VISA
        "MAESTRO" -> PaymentSourceType.MAESTRO
        else -> PaymentSourceType.CB
    }
}

fun String.toDomainPaymentMode(): PaymentMode {
    // Wire names differ from domain ones: "PAYMENT_CARD" maps to CREDIT_CARD and "TOTALGR_CARD" to
    // TOTAL_GR; unlisted values give CREDIT_CARD.
    return when (this) {
        "PAYMENT_CARD" -> PaymentMode.CREDIT_CARD
        "TOTALGR_CARD" -> PaymentMode.TOTAL_GR
        "SDD_MANDATE" -> PaymentMode.SDD_MANDATE
        else -> PaymentMode.CREDIT_CARD
    }
}
