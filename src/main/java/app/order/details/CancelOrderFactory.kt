/*
 * Builds an OrderItem for a given order id, handing over the single injected CancelOrderUseCase.
 */
package app.order.details

import app.factory.CancelOrderUseCase
import com.bravabex.ui.order.OrderItem

class CancelOrderFactory(
    private val cancelOrderUseCase: CancelOrderUseCase
) {
    fun create(orderId: String): OrderItem {
        return OrderItem(orderId, cancelOrderUseCase)
    }
}
