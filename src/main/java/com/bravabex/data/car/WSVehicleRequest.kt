/*
 * Defines the JSON body Gson sends when a vehicle is saved; expiration may be null.
 */
package com.bravabex.data.car

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

data class WSVehicleRequest (
    @SerializedName("plateNumber")
    val plateNumber : String,
    @SerializedName("displayName")
    val displayName : String,
    @SerializedName("expiration")
    val expiration : ZonedDateTime?
)
