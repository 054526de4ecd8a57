/*
 * Gson body pairing a card number with an expiration LocalDate that may be null.
 */
package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

data class WSSetCmiCard(
    @SerializedName("cardNumber")
    val cardNumber: String,
    @SerializedName("expiration")
    val expiration: LocalDate?
)
