/*
 * A purchase failure for a payment card issue on the server side, wrapping the cause.
 */
package com.bravabex.domain.booking

class PaymentCardIssueException(cause: Exception) : PurchaseFailedException(
    "An issue happened with the payment card on server side. " +
        "Purchase failed.",
    cause
) {
}
