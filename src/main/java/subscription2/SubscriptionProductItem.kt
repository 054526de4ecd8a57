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
     * With a vehicle right the title becomes "product name - right name", otherwise just the
     * product name.
     */
    val title = product.vehicleRight?.let { right ->
        "${product.productName} - ${right.name}"
    } ?: product.productName

    val hours = product.applicationHours.getSchedule()

    /**
     * Expanding and showing hours are both allowed only for products that are not always open.
     */
    val canExpand = !product.applicationHours.alwaysOpen

    val canShowHours = !product.applicationHours.alwaysOpen

    /**
     * The cover is display only and has no searched location, so it cannot be clicked.
     */
    val vehicleCover = CarParkItem(
        asset = assetSummary,
        searchedLocation = null,
        canClick = false
    )

    fun onShowHoursClick() {
        onShowProductApplicationHours()
    }
}
