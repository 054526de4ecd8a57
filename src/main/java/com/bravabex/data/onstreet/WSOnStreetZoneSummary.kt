/*
 * Geometry-free zone summary; unlike the full zone model, its color comes under the rgbColor key.
 */
package com.bravabex.data.onstreet

import com.google.gson.annotations.SerializedName

data class WSOnStreetZoneSummary(
    @SerializedName("id")
    val id: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("rgbColor")
    val rgbColor: String
)
