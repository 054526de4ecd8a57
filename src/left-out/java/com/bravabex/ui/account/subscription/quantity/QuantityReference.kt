/*
 * Adapts the view model's setQuantity into a plain (Int) -> Unit callback.
 */
package com.bravabex.ui.account.subscription.quantity

private class QuantityReference(private val receiver: SubscriptionQuantityQuoteViewModel) : (Int) -> Unit {
    
    override fun invoke(value: Int) {
        receiver.setQuantity(value)
    }
}
