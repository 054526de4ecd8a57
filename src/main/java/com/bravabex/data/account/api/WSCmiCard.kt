/*
 * Gson model of a card number with an expiration date that may be absent.
 */
package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

data class WSCmiCard(
    @field:SerializedName("cardNumber") val cardNumber: String,
    @field:SerializedName("expirationDate") val expirationDate: LocalDate?,
)
