/*
 * Request body for turning an order's auto-extend on or off.
 */
package com.bravabex.data.order.api

import com.google.gson.annotations.SerializedName

data class WSAutoExtendRequest(
    @SerializedName("active") val active: Boolean
)
