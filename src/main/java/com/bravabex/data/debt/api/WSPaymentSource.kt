/*
 * Gson model of how a debt is paid: a mode string plus an optional card id, manual method type or
 * browser challenge configuration.
 */
package com.bravabex.data.debt.api

import com.bravabex.data.order.api.WSBrowserChallengeConfiguration

import com.google.gson.annotations.SerializedName

data class WSPaymentSource(
    @SerializedName("mode")
    val mode: String,
    @SerializedName("cardId")
    val cardId: Long?,
    @SerializedName("manualPaymentMethodType")
    val manualMethodType: String?,
    @SerializedName("browserConfiguration")
    val browserConfiguration: WSBrowserChallengeConfiguration?
)
