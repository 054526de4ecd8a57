/*
 * Gson model of a subscription's recurring payment data: the payment method types it may swap to,
 * plus card or SDD details, either of which may be absent.
 */
package com.bravabex.data.subscription

import com.google.gson.annotations.SerializedName
import com.bravabex.data.order.api.WSRecurringPaymentCard
import com.bravabex.data.order.api.WSRecurringPaymentSDD

data class WSRecurringPaymentMethodInfo(
    @SerializedName("allowedSwapPaymentMethods")
    val allowedSwapPaymentMethods: List<String>,
    @SerializedName("recurringPaymentCard")
    val recurringPaymentCard: WSRecurringPaymentCard?,
    @SerializedName("recurringPaymentSDD")
    val recurringPaymentSDD: WSRecurringPaymentSDD?
)
