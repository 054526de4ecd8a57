/*
 * Gson model emitted by getOnDemandConfigurations and createOnDemandConfiguration, which reads the
 * address as WSBillingAddress and the payment method as WSRecurringPaymentMethodInfo.
 */
package com.bravabex.data.handsfree.api

import com.bravabex.data.subscription.WSRecurringPaymentMethodInfo
import com.google.gson.annotations.SerializedName

data class WSOnDemandConfiguration(
    @SerializedName("id")
    val id: String,
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("billingAddress")
    val billingAddress: WSBillingAddress,
    @SerializedName("licensePlates")
    val licensePlates: List<String>,
    @SerializedName("paymentMethod")
    val paymentMethod: WSRecurringPaymentMethodInfo
)
