/*
 * Groups a list of parameterized subscription quotes under the asset summary they belong to.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName

data class WSParameterizedSubscriptionQuotes(
	@SerializedName("asset")
	val asset: WSAssetSummary,
	@SerializedName("quotes")
	val quotes: List<WSParameterizedSubscriptionQuote>
)
