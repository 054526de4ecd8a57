/*
 * A purchase failure because the account carries a debt, wrapping the underlying cause.
 */
package com.bravabex.domain.booking

class ReservationImpossibleWithDebtException(cause: Exception) :
    PurchaseFailedException(
        "Purchase failed wbecause account was with a debt",
        cause) {
}
