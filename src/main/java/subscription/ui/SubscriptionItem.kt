/*
 * Turns one Subscription into the display values of a row in the subscription list, computed once
 * when the item is built. The vehicle type picks both the title string and the icon, the price
 * goes through the given PriceFormat, and select hands the original subscription to the onSelected
 * callback.
 */
package subscription.ui

import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.domain.subscription.Subscription
import com.bravabex.live.R
import ui.format.PriceFormat
import com.bravabex.ui.util.databinding.DiffItem

class SubscriptionItem(
        private val subscription: Subscription,
        priceFormatter: PriceFormat,
        private val onSelected: (Subscription) -> Unit
) : DiffItem {

    private val layoutId = R.layout.view_subscription_summary
    private val viewType = 11

    /**
     * Read by the list's header decoration to group active and inactive rows.
     */
    val isActive = subscription.isActive
    /** The status chip of the row. */
    val status = ToggleModel(subscription)
    val price = priceFormatter.formatRecurring(subscription.recurringPrice)
    val duration = subscription.recurringPrice.period.toString()
    val titleRes = when (subscription.vehicleType) {
        AssociatedVehicleType.CAR -> R.string.car_subscription_product
        AssociatedVehicleType.BIKE -> R.string.bike_subscription_product
        AssociatedVehicleType.MOTO -> R.string.moto_subscription_product
    }
    val description = subscription.rateName
    val productName = subscription.vehicle.displayName
    val iconRes: Int = when (subscription.vehicleType) {
        AssociatedVehicleType.CAR -> R.drawable.ic_car
        AssociatedVehicleType.BIKE -> R.drawable.ic_bike
        AssociatedVehicleType.MOTO -> R.drawable.ic_moto
    }
    /**
     * True whenever the subscription has a termination date, whatever that date is.
     */
    val isPromoted = subscription.terminationDate != null

    val vehicleDetails = VehicleDetails(subscription)

    /**
     * The row layout and binding id come from the fixed private fields above.
     */
    override val dropDownLayoutRes: Int
        get() = layoutId
    override val dropDownBRId: Int
        get() = viewType

    override fun areItemsTheSame(other: DiffItem): Boolean = super.areItemsTheSame(other)

    override fun areContentsTheSame(other: DiffItem): Boolean = super.areContentsTheSame(other)

    fun select() = onSelected(subscription)

}

/** The subscription's vehicle, as the row shows it. */
class VehicleDetails(subscription: Subscription)
