/*
 * Gson-mapped cancellation rule for an order, where the JSON key "cancellableUntil" fills the
 * field end.
 */
package com.bravabex.data.order.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

data class WSCancellationPolicy(
    @SerializedName("cancellable")
    val cancellable: Boolean,
    @SerializedName("cancellableUntil")
    val end: ZonedDateTime?
)
