/*
 * Right applied to an order, given as required type and name strings.
 */
package com.bravabex.data.order.api

import com.google.gson.annotations.SerializedName

data class WSOrderAppliedRight(
    @SerializedName("rightType")
    val rightType: String,
    @SerializedName("rightName")
    val rightName: String
)
