/*
 * Maps the card type and status enums to their constant names as text and back. Unknown text logs
 * a warning and falls back to CB or INACTIVE instead of throwing.
 */
package com.bravabex.data.account.dao

import com.bravabex.domain.account.card.PaymentCardStatus
import com.bravabex.domain.account.card.PaymentSourceType
import logging.Logger

class PaymentSourceDBConverters {

    fun PaymentSourceType.toDB(): String = name

    fun String.toPaymentCardType(): PaymentSourceType {
        return try {
            // valueOf matches only the exact constant name, so any other spelling takes the
            // fallback.
            PaymentSourceType.valueOf(this)
        } catch (e: Exception) {
            Logger.logWarning(e)
            PaymentSourceType.CB
        }
    }

    fun PaymentCardStatus.toDB(): String = name

    fun String.toPaymentCardStatus(): PaymentCardStatus {
        return try {
            PaymentCardStatus.valueOf(this)
        } catch (e: Exception) {
            Logger.logWarning(e)
            PaymentCardStatus.INACTIVE
        }
    }
}
