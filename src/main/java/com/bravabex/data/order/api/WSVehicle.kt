/*
 * Carries a vehicle's display name, plate, PIN code and optional expiration, mapped by Gson from
 * JSON.
 */
package com.bravabex.data.order.api

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

/**
 * expirationDate is bound to the JSON key expiration, not to its own name.
 */
data class WSVehicle(
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("expiration")
    val expirationDate: ZonedDateTime?,
    @SerializedName("licensePlate")
    val licensePlate: String,
    @SerializedName("pinCode")
    val pinCode: String,
    // Read from the "qrSalt" field of the payload
    @SerializedName("qrSalt")
    val carID: String
)
