package com.bravabex.data.quote.api

import com.bravabex.data.event.api.WSEvent
import hc.c_2

/**
 * Every part is non-null: the event, the preselected period, the available dates and the paged
 * quotes must all be present.
 */
data class WSPagedParameterizedQuotesResponse(
    @c_2("event")
    val event: WSEvent,
    @c_2("preselectedRange")
    val preselectedRange: WSPeriod,
    @c_2("availableDates")
    val availableDates: WSAvailableDates,
    @c_2("quotes")
    val quotes: WSPagedQuotesResponse
)
