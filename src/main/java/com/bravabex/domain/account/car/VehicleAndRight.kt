/*
 * Pairs a Car with a right status, an expiration and a validity flag, and parcels them as one.
 * writeToParcel lets the car write its own fields first, then appends the status name, expiration
 * and flag. The creator reads the car through Car.CREATOR and then the rest in that same order, so
 * both sides must stay in step.
 */
package com.bravabex.domain.account.car

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.Instant

data class VehicleAndRight(
    val vehicle: Car,
    val rightStatus: RightStatus,
    val expiration: Instant?,
    val isValid: Boolean
): Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        vehicle.writeToParcel(out, flags)
        out.writeString(rightStatus.name)
        out.writeSerializable(expiration)
        out.writeInt(if (isValid) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleAndRight> = VehicleAndRightCreator()
    }

    class VehicleAndRightCreator : Parcelable.Creator<VehicleAndRight> {
        override fun createFromParcel(parcel: Parcel): VehicleAndRight = VehicleAndRight(
            vehicle = Car.CREATOR.createFromParcel(parcel),
            rightStatus = RightStatus.valueOf(parcel.readString()),
            expiration = parcel.readSerializable() as Instant?,
            isValid = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<VehicleAndRight?> {
            return arrayOfNulls(size)
        }
    }
}
