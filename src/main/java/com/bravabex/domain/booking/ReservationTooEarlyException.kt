/*
 * A purchase failure for a reservation made less than one hour before parking starts.
 */
package com.bravabex.domain.booking

class ReservationTooEarlyException(cause: Exception) : PurchaseFailedException(
    "Reservation should be done at least 1 hour before the effective park.",
    cause
) {
}
