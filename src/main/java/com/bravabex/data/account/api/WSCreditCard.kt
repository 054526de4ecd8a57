/*
 * Gson model of a stored credit card keyed by a numeric id, where only completionWebLink is
 * declared nullable and status and type stay raw strings.
 */
package com.bravabex.data.account.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

data class WSCreditCard(
    @field:SerializedName("id") val id: Long,
    @field:SerializedName("completionWebLink") val completionWebLink: String?,
    @field:SerializedName("expirationDate") val expirationDate: LocalDate,
    @field:SerializedName("obfuscatedCardNumber") val obfuscatedCardNumber: String,
    @field:SerializedName("status") val status: String,
    @field:SerializedName("type") val type: String
)
