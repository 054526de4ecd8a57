/*
 * Error payload with a required error code plus optional info and order id.
 */
package com.bravabex.data.order.api

import com.google.gson.annotations.SerializedName

data class WSConflictOverrides(
    @SerializedName("errorCode")
    val errorCode: String,
    @SerializedName("errorInfo")
    val errorInfo: String?,
    @SerializedName("orderId")
    val orderId: String?
)
