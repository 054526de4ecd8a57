/*
 * Converts ProductType values to and from the strings the order API uses, so request and response
 * code shares one mapping.
 */
package com.bravabex.data.order

import com.bravabex.domain.order.ProductType

/**
 * Returns API string type for given ProductType
 */
fun ProductType.toApiType(): String = when (this) {
    // ON_DEMAND is the only value whose API string differs from its enum name.
    ProductType.ON_DEMAND -> "ON_DEMAND_PARKING"
    ProductType.BOOKING -> "BOOKING"
    ProductType.SPECIAL_OFFER -> "SPECIAL_OFFER"
    ProductType.SUBSCRIPTION -> "SUBSCRIPTION"
    ProductType.BIKE_SUBSCRIPTION -> "BIKE_SUBSCRIPTION"
    ProductType.MOTO_SUBSCRIPTION -> "MOTO_SUBSCRIPTION"
}

/**
 * Any unrecognised string falls back to ON_DEMAND rather than failing, so a new server type reads
 * as on-demand; for each of the six values, toApiType() then toProductType() gives back the same
 * value.
 */
fun String.toProductType(): ProductType = when (this) {
    "BOOKING" -> ProductType.BOOKING
    "ON_DEMAND_PARKING" -> ProductType.ON_DEMAND
    "SUBSCRIPTION" -> ProductType.SUBSCRIPTION
    "SPECIAL_OFFER" -> ProductType.SPECIAL_OFFER
    "MOTO_SUBSCRIPTION" -> ProductType.MOTO_SUBSCRIPTION
    "BIKE_SUBSCRIPTION" -> ProductType.BIKE_SUBSCRIPTION
    else -> ProductType.ON_DEMAND
}
