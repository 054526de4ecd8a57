/*
 * Holds a named geographic point with a place type and makes it Parcelable. writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.bravabex.domain.commons

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.places.PlaceType

data class Location(
    val name: String,
    val longitude: Double,
    val latitude: Double,
    val type: PlaceType = PlaceType.TYPE_UNKNOWN
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
        // The type is stored by its enum name and restored with valueOf, which throws
        // IllegalArgumentException on a name PlaceType lacks.
        parcel.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        /**
         * Reads in write order: name, longitude, latitude, type. Swapping the two doubles would
         * silently exchange the coordinates.
         */
        override fun createFromParcel(parcel: Parcel) = Location(
            parcel.readString()!!, parcel.readDouble(), parcel.readDouble(), PlaceType.valueOf(parcel.readString()!!))
        override fun newArray(size: Int) = arrayOfNulls<Location>(size)
    }
}
