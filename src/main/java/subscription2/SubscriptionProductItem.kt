/*
 * Turns a subscription product and its asset into the values a product card binds to: badge,
 * title, schedule, vehicle cover and whether hours can be shown. Clicking hours only forwards to
 * the caller's callback.
 */
package subscription2

import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.SubscriptionProduct
import ui.carpark.CarParkItem
import ui.product.productTypeTitle

class SubscriptionProductItem(
    product: SubscriptionProduct,
    assetSummary: AssetSummary,
    private val onShowProductApplicationHours: () -> Unit,
) {

    val badgeColor = product.productType.productTypeTitle()

    /**
     * With a vehicle right named "Car" and product "Monthly", the title is "Monthly - Car";
     * without a right it is just the product name.
     */
    val title = product.vehicleRight?.let { right ->
        "${product.productName} - ${right.name}"
    } ?: product.productName

    val hours = getSchedule(product.applicationHours)

    /**
     * This flag and canShowHours are both true only when the product is not always open.
     */
    val canExpand = !product.applicationHours.isAlwaysOpen

    val canShowHours = !product.applicationHours.isAlwaysOpen

    val vehicleCover = CarParkItem(
        assetSummary,
        null,
        false
    )

    fun onShowHoursClick() {
        onShowProductApplicationHours()
    }
}
