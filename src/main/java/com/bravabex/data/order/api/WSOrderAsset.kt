/*
 * Order asset that pairs a required summary type from the quote package with four optional text
 * fields.
 */
package com.bravabex.data.order.api

import com.bravabex.data.quote.api.WSAssetSummary
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "summary" maps to the field assetSummary.
 */
data class WSOrderAsset(
    @SerializedName("accessInfo")
    val accessInfo: String?,
    @SerializedName("summary")
    val assetSummary: WSAssetSummary,
    @SerializedName("leaveInfo")
    val leaveInfo: String?,
    @SerializedName("pedestrianCode")
    val pedestrianCode: String?,
    @SerializedName("whereToPark")
    val whereToPark: String?
)
