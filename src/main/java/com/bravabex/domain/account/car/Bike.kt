/*
 * Singleton vehicle whose parcel form is one placeholder int. Reading it back consumes that int
 * and returns the same Bike object.
 */
package com.bravabex.domain.account.car

import android.os.Parcel
import android.os.Parcelable

object Bike : Vehicle {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Bike> = BikeCreator()

    class BikeCreator : Parcelable.Creator<Bike> {
        override fun createFromParcel(parcel: Parcel): Bike {
            parcel.readInt() // consume data
            return Bike
        }

        override fun newArray(size: Int): Array<Bike?> {
            return arrayOfNulls(size)
        }
    }
}
