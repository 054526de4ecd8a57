/*
 * Gson-mapped page of a paginated response: content holds this page's items and number its index,
 * alongside counts for the page and the whole result set.
 */
package com.bravabex.data.commons.api

import com.google.gson.annotations.SerializedName

class WSPage<T>(
    @SerializedName("content")
    val content: List<T>,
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
