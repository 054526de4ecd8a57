package com.bravabex.data.quote.api

import hc.c_2

/**
 * Pairs one asset with the subscription products offered on it; the list is non-nullable, so a
 * missing key is not modeled as null.
 */
data class WSAssetAndSubscriptionProduct(
    @c_2("asset")
    val asset: WSAssetSummary,
    @c_2("products")
    val products: List<WSSubscriptionProduct>
)
