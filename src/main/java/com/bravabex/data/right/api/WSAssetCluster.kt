/*
 * Gson model of a named group of asset summaries.
 */
package com.bravabex.data.right.api

import com.bravabex.data.quote.api.WSAssetSummary
import com.google.gson.annotations.SerializedName

/**
 * Right information holds this as a nullable field.
 */
data class WSAssetCluster(
    @SerializedName("name")
    val name: String,

    @SerializedName("assets")
    val assets: List<WSAssetSummary>
)
