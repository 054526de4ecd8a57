/*
 * Describes a promocode as Gson reads it: a code and display text, a status, a validity window, an
 * optional amount or percent value and a type string.
 */
package com.bravabex.data.account

import com.google.gson.annotations.SerializedName
import org.threeten.bp.Instant

/**
 * validityEnd is nullable while validityStart is not, so a code can have a start but no end date.
 */
data class WSPromocode(
    @SerializedName("id") val id: String,
    @SerializedName("code") val code: String,
    @SerializedName("displayName") val displayName: String,
    @SerializedName("description") val description: String,
    @SerializedName("status") val status: WSPromocodeStatus,
    @SerializedName("validityStart") val validityStart: Instant,
    @SerializedName("validityEnd") val validityEnd: Instant?,
    @SerializedName("amount") val amount: WSPromocodeAmount?,
    @SerializedName("percent") val percent: WSPromocodePercent?,
    @SerializedName("type") val type: String
)
