/*
 * Gson-mapped payload listing pollution days as LocalDate values, together with the city
 * information they belong to.
 */
package com.bravabex.data.onstreet

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

data class WSOnStreetPollutionDay(
        @SerializedName("days")
        val days: List<LocalDate>,
        @SerializedName("cityInformation")
        val cityInformation: WSOnStreetCityInformation
)
