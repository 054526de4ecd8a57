/*
 * Gson-mapped geographic point as latitude and longitude, with its address as free text.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName

data class WSLocation(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("address")
    val address: String
)
