/*
 * Product kinds of an order; ObserveIncomingOrdersUseCase asks for all of them at once.
 */
package com.bravabex.domain.order

/**
 * Stored by constant name in the product_order table and in parcels.
 */
enum class ProductType {
    ON_DEMAND,
    BOOKING,
    SPECIAL_OFFER,
    SUBSCRIPTION,
    BIKE_SUBSCRIPTION,
    MOTO_SUBSCRIPTION,
}
