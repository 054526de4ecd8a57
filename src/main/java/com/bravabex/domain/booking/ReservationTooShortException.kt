/*
 * A purchase failure for a reservation duration that is too short, wrapping the cause.
 */
package com.bravabex.domain.booking

class ReservationTooShortException(cause: Exception): PurchaseFailedException(
    "Reservation duration is too short. Should not happen in a regular flow.",
    cause
) {
}
