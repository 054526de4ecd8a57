package com.bravabex.data.order.api

import com.bravabex.data.quote.api.WSRecurringPrice
import hc.c_2
import org.threeten.bp.ZonedDateTime

/**
 * Nullable fields may be absent from the payload; allowedSwapPaymentMethods, recurringPrice, start
 * and commitment are non-null, so a payload without them fails to map or yields nulls Kotlin won't
 * check.
 */
data class WSSubscriptionDetails(
    @c_2("isAutoExtended")
    val isAutoExtended: Boolean,
    @c_2("recurringPaymentCard")
    val recurringPaymentCard: WSRecurringPaymentCard?,
    @c_2("recurringPaymentSDD")
    val recurringPaymentSDD: WSRecurringPaymentSDD?,
    @c_2("allowedSwapPaymentMethods")
    val allowedSwapPaymentMethods: List<String>,
    @c_2("autoExtendPolicy")
    val autoExtendPolicy: WSAutoExtendPolicy?,
    @c_2("recurringPrice")
    val recurringPrice: WSRecurringPrice,
    @c_2("start")
    val start: ZonedDateTime,
    @c_2("commitment")
    val commitment: WSSubCommitmentDetails
)
