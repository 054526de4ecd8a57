/*
 * Gson model of a linked order's on-street details: extend and stop flags plus rate name, zone
 * name and zone id.
 */
package com.bravabex.data.session.api

import com.google.gson.annotations.SerializedName

data class WSOnStreetDetails(
    @SerializedName("canExtend")
    val canExtend: Boolean,
    @SerializedName("canStop")
    val canStop: Boolean,
    @SerializedName("rateName")
    val rateName: String,
    @SerializedName("zoneName")
    val zoneName: String,
    @SerializedName("zoneId")
    val zoneId: String,
)
