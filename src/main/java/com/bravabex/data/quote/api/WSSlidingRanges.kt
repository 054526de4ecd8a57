/*
 * Gson-mapped data holding two ZonedDateTime bounds, a Duration, and a list of LocalDate exception
 * dates, each read from the JSON key of the same name.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

data class WSSlidingRanges(
    @SerializedName("start")
    val start: ZonedDateTime,
    @SerializedName("startUntil")
    val startUntil: ZonedDateTime,
    @SerializedName("duration")
    val duration: Duration,
    @SerializedName("exceptionDates")
    val exceptionDates: List<LocalDate>
)
