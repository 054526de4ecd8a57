package com.bravabex.data.order.api

import hc.c_2

/**
 * One page of orders; the counts are copied as sent, not derived from content.
 */
data class WSPagedOrderResponse(
  @c_2("content") val content: List<WSOrderResponse>,
  @c_2("number") val number: Int,
  @c_2("numberOfElements") val numberOfElements: Int,
  @c_2("totalElements") val totalElements: Int,
  @c_2("totalPages") val totalPages: Int,
  @c_2("size") val size: Int
)
