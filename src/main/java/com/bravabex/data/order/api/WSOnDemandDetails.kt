/*
 * On-demand details with a type, a Long session id and a list of linked order summaries.
 */
package com.bravabex.data.order.api

import com.google.gson.annotations.SerializedName

data class WSOnDemandDetails(
    @SerializedName("type")
    val type: String,
    @SerializedName("linkedOrders")
    val linkedOrders: List<WSLinkedOrderSummary>,
    @SerializedName("sessionId")
    val sessionId: Long
)
