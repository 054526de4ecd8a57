/*
 * Converts payment cards between the API, database and domain models, and turns the API's type and
 * status strings into enums. Unrecognized strings do not fail the conversion: they fall back to CB
 * or INACTIVE and log a warning.
 */
@file:JvmName("QuabeVioRepositoryKt")

package com.bravabex.data.account

import app.util.yearMonth as toYearMonth
import com.bravabex.data.account.api.WSCreditCard
import com.bravabex.data.account.api.WSPsrConfigurations
import com.bravabex.data.account.dao.DBPaymentSource
import com.bravabex.domain.account.card.PaymentCardStatus
import com.bravabex.domain.account.card.PaymentSourceType
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import logging.Logger
import payment.card.PsrConfiguration

/**
 * Arguments are positional, and the DB and domain constructors take them in different orders, so
 * check both when fields change.
 */
internal fun WSCreditCard.toDao(isFavorite: Boolean) = DBPaymentSource(
    id,
    obfuscatedCardNumber,
    expirationDate.toYearMonth(),
    type.toDomainCardType(),
    status.toDomainStatus(),
    completionWebLink,
    isFavorite
)

internal fun DBPaymentSource.toDomain() = UserRegisteredPaymentSource(
    id,
    type,
    obfuscatedCardNumber,
    status,
    expirationDate,
    completionUrl,
    isFavorite
)

@Suppress("UnnecessaryVariable")
private fun String.toDomainCardType(): PaymentSourceType {
    return when (this) {
        "CB" -> PaymentSourceType.CB
        "VISA" -> PaymentSourceType.VISA
        "AMEX" -> PaymentSourceType.AMEX
        "MASTERCARD" -> PaymentSourceType.MASTERCARD
        "TOTAL_GR" -> PaymentSourceType.TOTAL_GR
        else -> {
            // Matching is exact, so any unknown type becomes CB, including an empty or lower-case
            // string.
            val mappedType = PaymentSourceType.CB
            Logger.warn("Unknown card type '$this' was mapped to CB")
            mappedType
        }
    }
}

private fun String.toDomainStatus(): PaymentCardStatus {
    return when (this) {
        "ACTIVE" -> PaymentCardStatus.ACTIVE
        "NEEDS_COMPLETION" -> PaymentCardStatus.NEEDS_COMPLETION
        "INACTIVE" -> PaymentCardStatus.INACTIVE
        "CHECKING" -> PaymentCardStatus.CHECKING
        else -> {
            // Unknown statuses, including differently cased ones, become INACTIVE.
            val mappedStatus = PaymentCardStatus.INACTIVE
            Logger.warn("Unknown card status '$this' was mapped to inactive")
            mappedStatus
        }
    }
}

internal fun List<WSPsrConfigurations>.toDomain() = map { it.toDomain() }

/**
 * Supported types go through the same fallback, so two unknown types both become CB and collapse
 * into one entry of the set.
 */
private fun WSPsrConfigurations.toDomain() =
    PsrConfiguration(
        url,
        cardAliasParameter,
        supportedPaymentCardTypes.map { it.toDomainCardType() }.toSet()
    )

/**
 * Builds the domain card straight from the API model; the favorite flag is whatever the caller
 * passes.
 */
internal fun WSCreditCard.toDomain(isFirstCard: Boolean) =
    UserRegisteredPaymentSource(
        id,
        type.toDomainCardType(),
        obfuscatedCardNumber,
        status.toDomainStatus(),
        expirationDate.toYearMonth(),
        completionWebLink,
        isFirstCard
    )
