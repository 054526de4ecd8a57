/*
 * Gson-mapped record pairing an id and name with a billing address and recurring payment method,
 * each read from the JSON key its SerializedName gives.
 */
package com.bravabex.data.neopro.api

import com.google.gson.annotations.SerializedName
import com.bravabex.data.handsfree.api.WSBillingAddress
import com.bravabex.data.subscription.WSRecurringPaymentMethodInfo

data class WSNeoProConfig(
    @SerializedName("id") val id: String,
    @SerializedName("billingAddress") val billingAddress: WSBillingAddress,
    @SerializedName("name") val name: String,
    @SerializedName("paymentMethod") val paymentMethod: WSRecurringPaymentMethodInfo,
)
