package com.bravabex.data.order.api

import hc.c_2
import org.threeten.bp.ZonedDateTime

/**
 * Only expirationDate may be null; carID takes its value from "qrSalt", not a car identifier
 * field.
 */
data class WSVehicle(
    @c_2("displayName")
    val displayName: String,
    @c_2("expiration")
    val expirationDate: ZonedDateTime?,
    @c_2("licensePlate")
    val licensePlate: String,
    @c_2("pinCode")
    val pinCode: String,
    // Read from the "qrSalt" field of the payload
    @c_2("qrSalt")
    val carID: String
)
