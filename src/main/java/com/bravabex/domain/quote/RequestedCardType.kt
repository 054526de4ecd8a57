/*
 * Card types a product may require for reservation; ReservationRules parcels them by constant
 * name.
 */
package com.bravabex.domain.quote

enum class RequestedCardType {
    CMI
}
