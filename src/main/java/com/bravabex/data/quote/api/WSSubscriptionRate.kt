/*
 * Gson-mapped subscription rate, identified by productId, that pairs a commitment and recurring
 * price with start-date availability; nextPrice is nullable, so callers must handle its absence.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName

data class WSSubscriptionRate(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("commitment")
    val commitment: WSProductCommitment,
    @SerializedName("recurringPrice")
    val recurringPrice: WSRecurringPrice,
    @SerializedName("availability")
    val availability: WSSubscriptionAvailability,
    @SerializedName("nextPrice")
    val nextPrice: WSRecurringPrice?
)
