/*
 * A purchase failure because the vehicle is already parked for this duration, wrapping the cause.
 */
package com.bravabex.domain.booking

class VehicleAlreadyParkedException(cause: Exception) : PurchaseFailedException(
    "Vehicle is already parked for this duration.",
    cause
) {
}
