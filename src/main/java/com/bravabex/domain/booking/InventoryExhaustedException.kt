/*
 * A purchase failure for exhausted asset inventory, wrapping the exception that caused it.
 */
package com.bravabex.domain.booking

class InventoryExhaustedException(cause: Exception) : PurchaseFailedException(
    "Asset inventory is exhausted for this purchase.",
    cause
) {
}
