/*
 * A stored payment source row: card number text, expiry as a year and month, type, status,
 * optional completion URL and a favorite flag.
 */
package com.bravabex.data.account.dao

import com.bravabex.domain.account.card.PaymentCardStatus
import com.bravabex.domain.account.card.PaymentSourceType
import org.threeten.bp.YearMonth

data class DBPaymentSource(
    val id: Long,
    val obfuscatedCardNumber: String,
    val expirationDate: YearMonth,
    val type: PaymentSourceType,
    val status: PaymentCardStatus,
    val completionUrl: String?,
    val isFavorite: Boolean,
)
