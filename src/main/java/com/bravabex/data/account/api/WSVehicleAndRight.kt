/*
 * Gson-mapped pairing of a vehicle with whether a right applies to it and, when present, the
 * applied right.
 */
package com.bravabex.data.account.api

import com.bravabex.data.order.api.WSVehicle
import com.google.gson.annotations.SerializedName

data class WSVehicleAndRight(
    @SerializedName("hasRight")
    val hasRight: Boolean,
    @SerializedName("right")
    val right: WSAppliedRight?,
    @SerializedName("vehicle")
    val vehicle: WSVehicle
)
