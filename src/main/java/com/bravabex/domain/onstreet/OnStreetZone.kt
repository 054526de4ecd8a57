/*
 * Holds a zone's id, name, city name and colour as a parcelable value. writeToParcel emits the
 * three strings and then the int, and ZoneCreator reads them back in the same order; reordering
 * either side shifts every later field.
 */
package com.bravabex.domain.onstreet

import android.os.Parcel
import android.os.Parcelable

data class OnStreetZone(
    val id: String,
    val name: String,
    val cityName: String,
    val color: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnStreetZone> = ZoneCreator()
    }

    internal class ZoneCreator : Parcelable.Creator<OnStreetZone> {
        override fun createFromParcel(parcel: Parcel) = OnStreetZone(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            cityName = parcel.readString()!!,
            color = parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<OnStreetZone>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name)
        writeString(cityName)
        writeInt(color)
    }
}
