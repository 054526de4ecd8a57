/*
 * Gson-mapped response that groups a zone summary with the on-street rates and subscriptions
 * listed for it.
 */
package com.bravabex.data.onstreet

import com.google.gson.annotations.SerializedName

data class WSOnStreetRates(
        @SerializedName("zone")
        val zone: WSOnStreetZoneSummary,
        @SerializedName("rates")
        val rates: List<WSOnStreetRate>,
        @SerializedName("subscriptions")
        val subscriptions: List<WSOnStreetSubscription>
)
