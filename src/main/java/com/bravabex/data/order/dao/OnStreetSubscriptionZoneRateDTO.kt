/*
 * Gson model of a subscription zone rate: a name, a description and its rates as plain strings.
 */
package com.bravabex.data.order.dao

import com.google.gson.annotations.SerializedName

internal data class OnStreetSubscriptionZoneRateDTO(
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("rates")
    val rates: List<String>
)
