/*
 * Sends one analytics order-completed event built from the given order data; nothing is returned
 * or stored.
 */
package order

import com.bravabex.analytics.Analytics
import com.bravabex.domain.order.ProductOrder
import com.segment.analytics.Properties

/**
 * Reports a completed purchase to analytics as an e-commerce "Order Completed" event: the order,
 * its revenue and currency, and the one product bought (the car park or zone, sold by its owner).
 */
class OrderCompletedUseCase(private val analytics: Analytics) {

    fun execute(
        productId: String,
        productName: String,
        orderId: String,
        price: Double,
        affiliation: String,
        order: ProductOrder,
        currency: String
    ) {
        analytics.track(
            Analytics.SegmentEvents.ORDER_COMPLETED,
            Properties()
                .putOrderId(orderId)
                .putRevenue(price)
                .putCurrency(currency)
                .putCategory(order.productType.name)
                .putProducts(Properties.Product(productId, productId, price).putName(productName))
                .putValue("affiliation", affiliation)
        )
    }
}
