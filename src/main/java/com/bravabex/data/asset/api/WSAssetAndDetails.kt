/*
 * Gson response body that pairs an asset's summary with its detail block.
 */
package com.bravabex.data.asset.api

import com.bravabex.data.quote.api.WSAssetSummary
import com.google.gson.annotations.SerializedName

data class WSAssetAndDetails(
    @SerializedName("summary") val summary: WSAssetSummary,
    @SerializedName("details") val details: WSAssetDetails
)
