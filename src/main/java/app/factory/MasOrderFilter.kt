package app.factory

import com.bravabex.domain.asset.AccessControl
import com.bravabex.domain.order.ProductOrder

/**
 * Orders with MAS: keeps the orders that have at least one asset with MAS access control.
 */
internal fun List<ProductOrder>.filterMasOrders(): List<ProductOrder> =
    filter { incomingOrder ->
        incomingOrder.assets.any { asset -> asset.summary.accessModes.any { it == AccessControl.MAS } }
    }
