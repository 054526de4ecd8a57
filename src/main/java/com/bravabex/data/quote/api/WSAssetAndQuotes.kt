/*
 * Gson model pairing an asset summary with its quotes; distanceInMeters is null when the server
 * sends none.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName

data class WSAssetAndQuotes(
    @SerializedName("asset") val asset: WSAssetSummary,
    @SerializedName("quotes") val quotes: List<WSQuote>,
    @SerializedName("distanceInMeters") val distanceInMeters: Double?
)
