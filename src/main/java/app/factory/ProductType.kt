package app.factory

import com.bravabex.domain.order.ProductType

/**
 * Return true if this product type is not a bike subscription.
 */
fun ProductType.isNotBikeSubscription(): Boolean {
    // Every other type, including other subscription types, returns true.
    return this != ProductType.BIKE_SUBSCRIPTION
}
