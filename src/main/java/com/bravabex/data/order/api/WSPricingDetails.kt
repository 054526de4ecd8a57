package com.bravabex.data.order.api

import hc.c_2

/**
 * Amounts are plain doubles; only product is required, while fees and discount may be null.
 */
data class WSPricingDetails(
  @c_2("product") val product: Double,
  @c_2("fees") val fees: Double?,
  @c_2("discount") val discount: Double?,
  @c_2("discountPromocodeUsed") val discountPromocodeUsed: String?,
  @c_2("appliedRight") val appliedRight: WSOrderAppliedRight?
)
