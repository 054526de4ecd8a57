/*
 * Gson model of an on-street subscription rate, linking its name and description to its zones and
 * its rights rules.
 */
package com.bravabex.data.onstreet

import com.google.gson.annotations.SerializedName

data class WSOnStreetSubscription(
    @SerializedName("rateName")
    val rateName: String,
    @SerializedName("rateDescription")
    val rateDescription: String,
    @SerializedName("zones")
    val zones: List<WSOnStreetSubscriptionZones>,
    @SerializedName("rightsRules")
    val rightsRules: WSRightRules
)
