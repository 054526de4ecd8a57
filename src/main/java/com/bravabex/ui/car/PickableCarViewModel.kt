/*
 * Wraps one Car as a bindable row: its fields are computed once at construction from the vehicle
 * and the pick Mode, and onCarClick calls onSelect only for modes marked clickable.
 */
package com.bravabex.ui.car

import androidx.annotation.DrawableRes
import com.bravabex.domain.account.car.Car
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * One vehicle row; a tap hands the vehicle to onSelect when the mode is clickable.
 */
class PickableCarViewModel(
    val value: Car,
    private val onSelect: (Car) -> Unit,
    pickMode: Mode = Mode.SELECT,
) : DiffItem {

    private val clickable = pickMode.clickable

    @DrawableRes
    val iconRes: Int = pickMode.icon

    val isClickable: Boolean get() = clickable

    val plateNumber: String = value.plateNumber

    val makeModel: String = value.displayName

    /**
     * Compared with the clock once, when the row is built, so a vehicle that expires later keeps
     * false until a new row is made; no expiration counts as not expired.
     */
    val isExpired: Boolean = value.expiration?.isBefore(Instant.now()) ?: false

    val isExpiryVisible: Boolean = value.expiration != null

    val isExpiryError: Boolean get() = isExpired

    /**
     * Day, month and four-digit year in the device's zone; null when there is no expiration.
     */
    val expiryDate: String? = value.expiration?.atZone(ZoneId.systemDefault())?.format(expiryFormatter)

    fun onCarClick() {
        if (clickable) onSelect(value)
    }

    override val dropDownLayoutRes: Int
        get() = R.layout.view_car_pickable

    override val dropDownBRId: Int
        get() = 11

    enum class Mode(@DrawableRes val icon: Int, val clickable: Boolean) {
        EDIT(R.drawable.ic_edit, true),
        SELECT(R.drawable.arrow_right, true),
        NO_EDIT(0, false)
    }

    companion object {
        private val expiryFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
    }
}
