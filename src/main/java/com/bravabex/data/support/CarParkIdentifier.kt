/*
 * Carries a car park identifier, an optional owner ID and a required name, across Android Parcels;
 * writeToParcel writes the two strings in order and the Creator reads them back in that same
 * order.
 */
package com.bravabex.data.support

import android.os.Parcel
import android.os.Parcelable

data class CarParkIdentifier(val ownerID: String?, val name: String) : Parcelable {

    override fun describeContents(): Int  = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(ownerID)
        writeString(name)
    }

    class Creator : Parcelable.Creator<CarParkIdentifier> {
        override fun createFromParcel(parcel: Parcel) = CarParkIdentifier(parcel.readString(), parcel.readString()!!)
        override fun newArray(size: Int): Array<CarParkIdentifier?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CarParkIdentifier> = Creator()
    }
}
