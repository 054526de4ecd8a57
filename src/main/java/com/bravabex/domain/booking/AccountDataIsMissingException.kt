/*
 * A purchase failure reporting missing account data, wrapping the underlying cause exception.
 */
package com.bravabex.domain.booking

class AccountDataIsMissingException(cause: Exception) : PurchaseFailedException(
    "Data is missing from account. Purchase failed. " +
        "Should not happen on a regular flow.",
    cause
) {
}
