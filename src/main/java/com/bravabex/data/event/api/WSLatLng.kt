/*
 * Gson pair of latitude and longitude, used as an event's location.
 */
package com.bravabex.data.event.api

import com.google.gson.annotations.SerializedName

data class WSLatLng(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
