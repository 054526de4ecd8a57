package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName

/** Single quote and to which asset it applies */
data class WSSingleQuoteResponse(
    @SerializedName("asset")
    val asset: WSAssetSummary,
    @SerializedName("quote")
    val quote: WSQuote
)
