/*
 * Request body for cancelling a subscription; both ids may be null, explanation is required.
 */
package com.bravabex.data.support.api

import com.google.gson.annotations.SerializedName

data class WSCancelSubscription(
    @SerializedName("orderId")
    val orderId: String?,
    @SerializedName("subscriptionId")
    val subscriptionId: String?,
    @SerializedName("explanation")
    val explanation: String
)
