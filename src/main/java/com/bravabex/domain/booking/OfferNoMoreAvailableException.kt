/*
 * A purchase failure when the purchase's offer is no longer available, keeping the cause.
 */
package com.bravabex.domain.booking

class OfferNoMoreAvailableException(cause: Exception) : PurchaseFailedException(
    "Offer of this purchase is no more available",
    cause
) {
}
