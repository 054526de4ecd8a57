/*
 * Parcelable car record and one Vehicle variant. writeToParcel writes the six fields in a fixed
 * order, and CarCreator reads them back in that same order, so the two must change together. The
 * default flag travels as an int, 1 or 0.
 */
package com.bravabex.domain.account.car

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.Instant

data class Car(
    val carId: String,
    val plateNumber: String,
    val pinCode: String,
    val displayName: String,
    val expiration: Instant?,
    val default: Boolean = false
) : Vehicle {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(carId)
        dest.writeString(plateNumber)
        dest.writeString(pinCode)
        dest.writeString(displayName)
        // Instant goes through Serializable, and a null expiration reads back as null.
        dest.writeSerializable(expiration)
        dest.writeInt(if (default) 1 else 0)
    }

    class CarCreator : Parcelable.Creator<Car> {
        override fun createFromParcel(parcel: Parcel): Car = Car(
            carId = parcel.readString(),
            plateNumber = parcel.readString(),
            pinCode = parcel.readString(),
            displayName = parcel.readString(),
            expiration = parcel.readSerializable() as Instant?,
            default = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Car?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Static CREATOR field that Android uses to rebuild a Car from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Car> = CarCreator()
    }
}
