/*
 * A purchase failure for a reservation duration that is too long, wrapping the cause.
 */
package com.bravabex.domain.booking

class ReservationTooLongException(cause: Exception) : PurchaseFailedException(
    "Reservation duration is too long. Should not happen in a regular flow.",
    cause
) {
}
