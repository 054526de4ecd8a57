/*
 * Gson reads one page of quote results into this class: the asset-and-quotes entries for the page,
 * plus the server's paging counters.
 */
package com.bravabex.data.quote.api

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to the JSON key named in its SerializedName annotation, so renaming a
 * Kotlin property keeps the mapping.
 */
data class WSPagedQuotesResponse(
	@SerializedName("content")
	val content: List<WSAssetAndQuotes>,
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
