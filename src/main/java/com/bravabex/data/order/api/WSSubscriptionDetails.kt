/*
 * Holds the details of one subscription as Gson maps them from JSON, with each property taking the
 * value of the key named in its SerializedName annotation.
 */
package com.bravabex.data.order.api

import com.bravabex.data.quote.api.WSRecurringPrice
import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

/**
 * Card and SDD recurring payments are both nullable, so either may be absent, while price, start
 * and commitment are declared non-null.
 */
data class WSSubscriptionDetails(
    @SerializedName("isAutoExtended")
    val isAutoExtended: Boolean,
    @SerializedName("recurringPaymentCard")
    val recurringPaymentCard: WSRecurringPaymentCard?,
    @SerializedName("recurringPaymentSDD")
    val recurringPaymentSDD: WSRecurringPaymentSDD?,
    @SerializedName("allowedSwapPaymentMethods")
    val allowedSwapPaymentMethods: List<String>,
    @SerializedName("autoExtendPolicy")
    val autoExtendPolicy: WSAutoExtendPolicy?,
    @SerializedName("recurringPrice")
    val recurringPrice: WSRecurringPrice,
    @SerializedName("start")
    val start: ZonedDateTime,
    @SerializedName("commitment")
    val commitment: WSSubCommitmentDetails
)
