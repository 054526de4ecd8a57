/*
 * Recurring SDD payment record read by Gson, carrying one account number string.
 */
package com.bravabex.data.order.api

import com.google.gson.annotations.SerializedName

data class WSRecurringPaymentSDD (
    @SerializedName("obfuscatedAccountNumber")
    val obfuscatedAccountNumber: String
)
