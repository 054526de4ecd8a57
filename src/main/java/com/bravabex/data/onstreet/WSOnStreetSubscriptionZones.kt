/*
 * Zone entry of a subscription; permission is nullable and may be missing, and rateIds holds plain
 * string ids.
 */
package com.bravabex.data.onstreet

import com.google.gson.annotations.SerializedName

data class WSOnStreetSubscriptionZones(
    @SerializedName("name")
    val name: String,
    @SerializedName("permission")
    val permission: WSZonePermission?,
    @SerializedName("rateIds")
    val rateIds: List<String>
)
