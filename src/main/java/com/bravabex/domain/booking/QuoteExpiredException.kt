/*
 * A purchase failure for an expired quote that needs a new one, wrapping the cause.
 */
package com.bravabex.domain.booking

class QuoteExpiredException(cause: Exception) : PurchaseFailedException(
    "Quote of this purchase has expired. Proceed to do another one.",
    cause
) {
}
