/*
 * A purchase failure for a payment card not compatible with the purchase, wrapping the cause.
 */
package com.bravabex.domain.booking

class PaymentCardNotAllowedException(cause: Exception) : PurchaseFailedException(
    "This payment card is not compatible with your purchase.",
    cause
) {
}
