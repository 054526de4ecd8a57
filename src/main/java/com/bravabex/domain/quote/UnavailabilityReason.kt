/*
 * Lists why a product can be unavailable. SubscriptionProduct parcels it by constant name, so
 * renaming a constant breaks reading older parcels.
 */
package com.bravabex.domain.quote

enum class UnavailabilityReason {
    INVENTORY_EXHAUSTED,
    RESERVATION_START_TOO_EARLY,
    RESERVATION_PERIOD_TOO_LONG,
    RESERVATION_PERIOD_TOO_SHORT,
    VEHICLE_NOT_ALLOWED,
    RESERVATION_END_TOO_LATE,
    UNKNOWN
    ;
}
