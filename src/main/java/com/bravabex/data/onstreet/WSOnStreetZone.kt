/*
 * Full zone model including polygon geometry; zoneType and zoneColor arrive as raw strings and are
 * left for callers to interpret.
 */
package com.bravabex.data.onstreet

import com.google.gson.annotations.SerializedName

data class WSOnStreetZone(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("polygons")
    val polygons: List<WSPolygon>,
    @SerializedName("zoneType")
    val zoneType: String,
    @SerializedName("zoneColor")
    val zoneColor: String
)
