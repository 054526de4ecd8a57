/*
 * Gson model of an on-street zone: id, name, city name and a color held as an Int.
 */
package com.bravabex.data.order.dao

import com.google.gson.annotations.SerializedName

internal data class OnStreetZoneDTO(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("cityName")
    val cityName: String,
    @SerializedName("color")
    val color: Int
)
