/*
 * Holds one quote together with its Period duration and the date ranges it can start in.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.Period

/**
 * availableDates is read from the JSON key availableStartDates, so the Kotlin name and the wire
 * name differ.
 */
data class WSParameterizedSubscriptionQuote(
	@SerializedName("quote")
	val quote: WSQuote,
	@SerializedName("duration")
	val duration: Period,
	@SerializedName("availableStartDates")
	val availableDates: List<WSDatesClosedRange>
)
