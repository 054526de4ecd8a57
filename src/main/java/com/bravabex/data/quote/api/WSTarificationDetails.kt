/*
 * Gson model of quote tarification details: free and paying durations, whether the rental can be
 * stopped or extended, and optional lists of allowed payment methods and installments.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.Duration

data class WSTarificationDetails(
    @SerializedName("freeDuration")
    val freeDuration: Duration,
    @SerializedName("payingDuration")
    val payingDuration: Duration,
    @SerializedName("stoppable")
    val isStoppable: Boolean,
    @SerializedName("extendable")
    val isExtendable: Boolean,
    @SerializedName("allowedPaymentMethods")
    val allowedPaymentMethods: List<String>?,
    @SerializedName("allowedInstallments")
    val allowedInstallments: List<WSPaymentInstallment>?
)
