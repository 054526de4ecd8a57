/*
 * Rights rules of a subscription rate; besides the two flags every field is nullable, and
 * validUntil stays an unparsed string for callers to parse.
 */
package com.bravabex.data.onstreet

import com.google.gson.annotations.SerializedName

data class WSRightRules(
    @SerializedName("hasRight")
    val hasRight: Boolean,
    @SerializedName("validUntil")
    val validUntil: String?,
    @SerializedName("eligibleSubLocations")
    val eligibleSubLocations: List<String>?,
    @SerializedName("vehicleType")
    val vehicleType: String?,
    @SerializedName("ticketless")
    val ticketless: Boolean,
    @SerializedName("ticketlessAdditionalInformation")
    val ticketlessAdditionalInformation: String?
)
