/*
 * Pairs an initial and a subsequent Period, read from the JSON keys initial and subsequent.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.Period

data class WSProductCommitment(
	@SerializedName("initial")
	val initial: Period,
	@SerializedName("subsequent")
	val subsequent: Period
)
