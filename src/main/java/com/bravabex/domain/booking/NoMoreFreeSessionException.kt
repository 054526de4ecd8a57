/*
 * A purchase failure when no free parking session remains today for the plate number.
 */
package com.bravabex.domain.booking

class NoMoreFreeSessionException(cause: Exception): PurchaseFailedException(
    "User cannot park freely today wth the plate number", cause
) {
}
