/*
 * Maps each product type to the string resource used as its title; booking, on-demand and
 * special-offer types share the reservation title.
 */
package ui.product

import androidx.annotation.StringRes
import com.bravabex.domain.order.ProductType
import com.bravabex.live.R

@StringRes
fun ProductType.productTypeTitle(): Int {
    return when (this) {
        ProductType.BOOKING,
        ProductType.ON_DEMAND,
        ProductType.SPECIAL_OFFER -> R.string.a7_reservation
        ProductType.SUBSCRIPTION -> R.string.subscription
        ProductType.MOTO_SUBSCRIPTION -> R.string.moto_subscription_product
        ProductType.BIKE_SUBSCRIPTION -> R.string.bike_subscription_product
    }
}
