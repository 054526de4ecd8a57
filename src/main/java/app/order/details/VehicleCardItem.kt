/*
 * Turns a Car and its vehicle type into the strings, icon and click behaviour for a vehicle card.
 */
package app.order.details

import com.bravabex.domain.account.car.Car
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.live.R
import org.threeten.bp.ZoneId
import ui.format.DateFormatters

class VehicleCardItem(vehicle: Car, vehicleType: AssociatedVehicleType, private val onChange: (() -> Unit)?) {
    val vehicleTitle: String = vehicle.plateNumber
    val vehicleSubtitle: String = vehicle.displayName
    /**
     * The expiry instant is shown as a date in the device's default time zone; with no expiration
     * the text is empty and hasExpiry is false.
     */
    val expiryText: String =
        vehicle.expiration?.atZone(ZoneId.systemDefault())?.format(DateFormatters.DAY_MONTH_YEAR) ?: ""
    val hasExpiry: Boolean = vehicle.expiration != null
    val iconRes: Int = when (vehicleType) {
        AssociatedVehicleType.CAR -> R.drawable.ic_generic_vehicle
        AssociatedVehicleType.BIKE -> R.drawable.ic_bike
        AssociatedVehicleType.MOTO -> R.drawable.ic_moto
    }

    /**
     * The card is clickable only when an onChange callback was given; otherwise notifyChange does
     * nothing.
     */
    val isClickable: Boolean = onChange != null
    fun notifyChange() { onChange?.invoke() }
}
