/*
 * Wraps a vehicle with its right as a Parcelable spinner entry, taking its display text from the
 * vehicle's name and plate number. Parceling writes only the wrapped VehicleAndRight, and the
 * CREATOR rebuilds the item from it. The superclass arguments are therefore restored from the
 * fixed constructor values, not from the parcel.
 */
package com.bravabex.ui.subscription

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.account.car.VehicleAndRight
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.SpinnerItem

class VehicleAndRightSpinnerItem(val vehicleAndRight: VehicleAndRight) : SpinnerItem(
    R.layout.view_vehicle_and_right_dropdown,
    11,
    R.layout.view_vehicle_and_right_dropdown,
    11,
    true
) {

    /**
     * Captured once at construction and not recomputed.
     */
    val primaryText: String = vehicleAndRight.vehicle.displayName
    val secondaryText: String = vehicleAndRight.vehicle.plateNumber

    override fun describeContents(): Int = 0

    /**
     * The parcel holds exactly VehicleAndRight's layout, so this method and createFromParcel must
     * stay symmetric.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        vehicleAndRight.writeToParcel(out, flags)
    }

    /**
     * Identity rests only on vehicleAndRight, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleAndRightSpinnerItem) return false
        if (vehicleAndRight != other.vehicleAndRight) return false
        return true
    }

    override fun hashCode(): Int {
        return vehicleAndRight.hashCode()
    }

    override fun toString(): String {
        return "VehicleAndRightSpinnerItem(vehicleAndRight=$vehicleAndRight)"
    }


    /**
     * Named CREATOR so that the platform finds the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<VehicleAndRightSpinnerItem> {
        override fun createFromParcel(parcel: Parcel): VehicleAndRightSpinnerItem {
            return VehicleAndRightSpinnerItem(VehicleAndRight.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<VehicleAndRightSpinnerItem?> {
            return arrayOfNulls(size)
        }
    }
}
