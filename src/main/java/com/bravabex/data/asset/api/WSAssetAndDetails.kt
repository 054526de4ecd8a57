package com.bravabex.data.asset.api

import com.bravabex.data.quote.api.WSAssetSummary
import hc.c_2

/**
 * Response body pairing the asset summary with its detail block.
 */
data class WSAssetAndDetails(
    @c_2("summary") val summary: WSAssetSummary,
    @c_2("details") val details: WSAssetDetails
)
