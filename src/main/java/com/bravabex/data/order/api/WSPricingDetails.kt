/*
 * Wire model of an order's price breakdown, where product is non-null but fees, discount, the
 * promo code used and the applied right may be absent.
 */
package com.bravabex.data.order.api

import com.google.gson.annotations.SerializedName

data class WSPricingDetails(
  @SerializedName("product") val product: Double,
  @SerializedName("fees") val fees: Double?,
  @SerializedName("discount") val discount: Double?,
  @SerializedName("discountPromocodeUsed") val discountPromocodeUsed: String?,
  @SerializedName("appliedRight") val appliedRight: WSOrderAppliedRight?
)
