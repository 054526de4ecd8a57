/*
 * Tells whether an order's auto-extend setting may be changed and, when present, until which
 * instant.
 */
package com.bravabex.data.order.api

import com.google.gson.annotations.SerializedName

import org.threeten.bp.Instant

data class WSAutoExtendPolicy(
    @SerializedName("autoExtendUpdateAllowed")
    val autoExtendUpdateAllowed: Boolean,

    @SerializedName("autoExtendUpdatableUntil")
    val autoExtendUpdatableUntil: Instant?
)
