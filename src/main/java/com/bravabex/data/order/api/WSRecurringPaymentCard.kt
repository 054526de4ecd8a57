/*
 * Holds a recurring-payment card as Gson reads it: a type string, the card number string and an
 * expiry month.
 */
package com.bravabex.data.order.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.YearMonth

data class WSRecurringPaymentCard (
    @SerializedName("type")
    val type: String,

    @SerializedName("obfuscatedCardNumber")
    val obfuscatedCardNumber: String,

    @SerializedName("expiration")
    val expiration: YearMonth
)
