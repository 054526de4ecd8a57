/*
 * Wraps a subscription id that Gson reads from the subscriptionId JSON key.
 */
package com.bravabex.data.order.api

import com.google.gson.annotations.SerializedName

data class WSSubscriptionRef(
    @SerializedName("subscriptionId")
    val subscriptionId: String
)
