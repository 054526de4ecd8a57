package com.bravabex.data.expensereport

import com.google.gson.annotations.SerializedName

/**
 * The masked card number is reduced to its last four characters in the domain model.
 */
data class WSCardInvoiceSummary(
    @SerializedName("type") val type: String,
    @SerializedName("obfuscatedCardNumber") val obfuscatedCardNumber: String
)
