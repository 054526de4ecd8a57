/*
 * Gson model of one event as the event endpoints return it, with each JSON key named by
 * SerializedName. Only universalLink, offer and location are declared nullable.
 */
package com.bravabex.data.event.api

import com.google.gson.annotations.SerializedName

data class WSEvent(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("highlights") val highlights: String,
    @SerializedName("displayDates") val displayDates: String,
    @SerializedName("universalLink") val universalLink: String?,
    @SerializedName("trackingName") val trackingName: String,
    @SerializedName("offer") val offer: WSOffer?,
    @SerializedName("location") val location: WSLatLng?
)
