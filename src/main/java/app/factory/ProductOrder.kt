package app.factory

import com.bravabex.domain.order.AssetType
import com.bravabex.domain.order.OnDemandOrder
import com.bravabex.domain.order.ProductOrder

/**
 * Checks if this order contains any on-street assets.
 *
 * @return true if the order has at least one asset of type [AssetType.ON_STREET]
 */
fun ProductOrder.hasOnStreetAsset(): Boolean {
    // Returns false for an order with no assets.
    return assets.any { it.summary.assetType == AssetType.ON_STREET }
}

/**
 * Checks if this order is an on-demand order that contains on-street assets.
 *
 * @return true if the order is an [OnDemandOrder] and has on-street assets
 */
fun ProductOrder.isOnDemandOnStreet(): Boolean {
    // Both conditions must hold; an on-street asset on any other order type gives false.
    return hasOnStreetAsset() && this is OnDemandOrder
}
