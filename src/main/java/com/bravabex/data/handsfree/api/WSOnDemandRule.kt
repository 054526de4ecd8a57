/*
 * Gson model from getOnDemandRules that pairs a country with a list of payment method strings.
 */
package com.bravabex.data.handsfree.api

import com.google.gson.annotations.SerializedName

data class WSOnDemandRule(
    @SerializedName("country")
    val country: String,
    @SerializedName("paymentMethods")
    val paymentMethods: List<String>
)
