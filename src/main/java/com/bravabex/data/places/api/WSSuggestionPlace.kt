/*
 * Gson model for one place suggestion from the places endpoint, carrying its identifier, display
 * fields and coordinates.
 */
package com.bravabex.data.places.api

import com.google.gson.annotations.SerializedName

data class WSSuggestionPlace(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("address") val address: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
