/*
 * Gson reads one page of subscription product results into this class: the asset-and-product
 * entries for the page, plus the server's paging counters.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName

/**
 * The paging fields match WSPagedQuotesResponse; only the element type of content differs.
 */
data class WSPagedSubscriptionProductResponse(
	@SerializedName("content")
	val content: List<WSAssetAndSubscriptionProduct>,
	@SerializedName("number")
	val number: Int,
	@SerializedName("numberOfElements")
	val numberOfElements: Int,
	@SerializedName("totalElements")
	val totalElements: Int,
	@SerializedName("totalPages")
	val totalPages: Int,
	@SerializedName("size")
	val size: Int
)
