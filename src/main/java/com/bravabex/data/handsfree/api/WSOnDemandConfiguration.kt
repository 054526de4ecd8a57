package com.bravabex.data.handsfree.api

import com.bravabex.data.subscription.WSRecurringPaymentMethodInfo
import hc.c_2

/**
 * Read model for one configuration; billingAddress and paymentMethod are required, so a response
 * missing either cannot map cleanly.
 */
data class WSOnDemandConfiguration(
    @c_2("id")
    val id: String,
    @c_2("countryCode")
    val countryCode: String,
    @c_2("billingAddress")
    val billingAddress: WSBillingAddress,
    @c_2("licensePlates")
    val licensePlates: List<String>,
    @c_2("paymentMethod")
    val paymentMethod: WSRecurringPaymentMethodInfo
)
