package com.bravabex.data.order.api

import json.SerializedName

data class WSRecurringPaymentSDD (
    @SerializedName("obfuscatedAccountNumber")
    val obfuscatedAccountNumber: String
)
