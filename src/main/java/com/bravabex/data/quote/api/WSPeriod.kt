/*
 * A start and end pair of ZonedDateTime values read from JSON; nothing here checks that start
 * comes before end.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

data class WSPeriod(
	@SerializedName("start")
	val start: ZonedDateTime,
	@SerializedName("end")
	val end: ZonedDateTime
)
