/*
 * A purchase failure for an order colliding with another purchase, carrying orderId.
 */
package com.bravabex.domain.booking

class OrderConflictOverridesException(
    val orderId: String
) :
    PurchaseFailedException("This order is in collision with another purchase") {
}
