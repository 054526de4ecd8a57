/*
 * Gson-mapped pairing of one asset summary with the subscription products offered for it.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName

data class WSAssetAndSubscriptionProduct(
    @SerializedName("asset")
    val asset: WSAssetSummary,
    @SerializedName("products")
    val products: List<WSSubscriptionProduct>
)
