/*
 * Wire model of one page of orders, where content holds that page's orders and the other fields,
 * bound by their JSON keys, describe the paging.
 */
package com.bravabex.data.order.api

import com.google.gson.annotations.SerializedName

data class WSPagedOrderResponse(
  @SerializedName("content") val content: List<WSOrderResponse>,
  @SerializedName("number") val number: Int,
  @SerializedName("numberOfElements") val numberOfElements: Int,
  @SerializedName("totalElements") val totalElements: Int,
  @SerializedName("totalPages") val totalPages: Int,
  @SerializedName("size") val size: Int
)
