/*
 * Holds a list of grid pricing entries and the Instant at which they were computed.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.Instant

data class WSPricingGrid(
	@SerializedName("pricing")
	val pricing: List<WSGridPricing>,
	@SerializedName("computedDate")
	val computedDate: Instant
)
