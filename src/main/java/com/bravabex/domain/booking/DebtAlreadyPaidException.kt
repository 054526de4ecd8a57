/*
 * Signals an already paid debt; it extends Exception, not PurchaseFailedException.
 */
package com.bravabex.domain.booking

class DebtAlreadyPaidException: Exception("Debt has already been paid") {
}
