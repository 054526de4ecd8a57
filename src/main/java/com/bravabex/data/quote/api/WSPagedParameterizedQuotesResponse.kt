/*
 * Gson-mapped reply to a parameterized quote search: the event, the preselected period, the dates
 * that can be chosen, and one page of quotes.
 */
package com.bravabex.data.quote.api

import com.bravabex.data.event.api.WSEvent
import com.google.gson.annotations.SerializedName

data class WSPagedParameterizedQuotesResponse(
    @SerializedName("event")
    val event: WSEvent,
    @SerializedName("preselectedRange")
    val preselectedRange: WSPeriod,
    @SerializedName("availableDates")
    val availableDates: WSAvailableDates,
    @SerializedName("quotes")
    val quotes: WSPagedQuotesResponse
)
