/*
 * Maps orders and product types to the string and drawable resources used to title and illustrate
 * them. Both title functions test their cases from top to bottom, so booking wins over on-street,
 * and the on-street checks come before the plain on-demand and subscription cases. Anything
 * unmatched falls back to the booking title. titleFor works from two separate type values, while
 * toOrderType inspects the order's class and its on-street helpers.
 */
package app.order.details

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.factory.hasOnStreetAsset
import app.factory.isOnDemandOnStreet
import com.bravabex.domain.order.AssetType
import com.bravabex.domain.order.BookingOrder
import com.bravabex.domain.order.OnDemandOrder
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.order.SpecialOfferOrder
import com.bravabex.live.R

@StringRes
fun titleFor(productType: ProductType, assetType: AssetType): Int {
    return when {
        productType == ProductType.BOOKING -> R.string.order_title_booking
        // Example: ON_DEMAND with ON_STREET stops here as on-street parking, while SUBSCRIPTION
        // with ON_STREET goes on to the next case, on-street subscription.
        assetType == AssetType.ON_STREET && productType == ProductType.ON_DEMAND ->
            R.string.onstreet_parking
        assetType == AssetType.ON_STREET -> R.string.onstreet_subscription
        productType == ProductType.ON_DEMAND -> R.string.order_title_ondemand
        productType == ProductType.SUBSCRIPTION -> R.string.subscription
        productType == ProductType.BIKE_SUBSCRIPTION -> R.string.bike_subscription_product
        productType == ProductType.MOTO_SUBSCRIPTION -> R.string.moto_subscription_product
        productType == ProductType.ON_DEMAND -> R.string.order_title_booking
        else -> R.string.order_title_booking
    }
}

/**
 * Extension to return the human readable string type for the order that is
 * associated with the current [ProductOrder].
 */
@StringRes
fun ProductOrder.toOrderType(): Int {
    return when {
        this is BookingOrder -> R.string.order_title_booking
        isOnDemandOnStreet() -> R.string.onstreet_parking
        hasOnStreetAsset() -> R.string.onstreet_subscription
        this is OnDemandOrder -> R.string.order_title_ondemand
        // The subscription kinds here use the "_order" strings, unlike the product strings that
        // titleFor returns for the same types.
        productType == ProductType.SUBSCRIPTION -> R.string.subscription_order
        productType == ProductType.BIKE_SUBSCRIPTION -> R.string.bike_subscription_order
        productType == ProductType.MOTO_SUBSCRIPTION -> R.string.moto_subscription_order
        this is SpecialOfferOrder -> R.string.order_title_booking
        else -> R.string.order_title_booking
    }
}

/**
 * Extension to provide the [DrawableRes] resource ID for
 * the current [ProductType] which can be used as its icon.
 */
@DrawableRes
fun ProductType.iconFor(): Int {
    // This when is an expression with no else branch, so it names every ProductType value, and a
    // new enum value will not compile until it is mapped here.
    return when(this) {
        ProductType.ON_DEMAND,
        ProductType.BOOKING,
        ProductType.SUBSCRIPTION,
        ProductType.SPECIAL_OFFER -> R.drawable.ic_car
        ProductType.BIKE_SUBSCRIPTION -> R.drawable.ic_bike
        ProductType.MOTO_SUBSCRIPTION -> R.drawable.ic_moto
    }
}
