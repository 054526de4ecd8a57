/*
 * Gson-mapped city details: the city name, plus the title and description text for a pollution
 * day.
 */
package com.bravabex.data.onstreet

import com.google.gson.annotations.SerializedName

data class WSOnStreetCityInformation(
        @SerializedName("cityName")
        val cityName: String,
        @SerializedName("pollutionDayTitle")
        val pollutionDayTitle: String,
        @SerializedName("pollutionDayDescription")
        val pollutionDayDescription: String
)
