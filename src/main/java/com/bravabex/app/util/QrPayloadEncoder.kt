/*
 * Joins a vehicle's fields into one scannable string.
 */
package com.bravabex.app.util

/**
 * The text a gate reader scans for a vehicle: the car id, its plate and the account's signing
 * token, separated by semicolons.
 */
object QrPayloadEncoder {

    /**
     * The parts are not escaped; for example, "7", "AB-12" and "t" give 7;AB-12;t.
     */
    fun buildQrPayload(carId: String, plateNumber: String, signingToken: String): String =
        listOf(carId, plateNumber, signingToken).joinToString(";")
}
