/*
 * Immutable place record (coordinates, address, name, PlaceType) that can be passed between
 * Android components as a Parcelable. writeToParcel emits the five fields in a fixed order and
 * FullPlaceDataCreator reads them back in that same order, so both must change together; equals
 * and hashCode cover all five fields, including the private address.
 */
package com.bravabex.domain.places

import android.os.Parcel
import android.os.Parcelable

class FullPlaceData(
    val latitude: Double,
    val longitude: Double,
    private val address: String,
    val name: String,
    val type: PlaceType
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FullPlaceData> = FullPlaceDataCreator()
    }

    class FullPlaceDataCreator : Parcelable.Creator<FullPlaceData> {
        override fun createFromParcel(parcel: Parcel): FullPlaceData {
            // Reads two doubles then three strings in writeToParcel order; PlaceType.valueOf
            // throws IllegalArgumentException if the stored name is not a current enum constant.
            return FullPlaceData(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                PlaceType.valueOf(parcel.readString())
            )
        }

        override fun newArray(size: Int): Array<FullPlaceData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FullPlaceData) return false

        // Double.compareTo, unlike ==, treats NaN as equal to itself and 0.0 as different from
        // -0.0.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (address != other.address) return false
        if (name != other.name) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "FullPlaceData(latitude=$latitude, longitude=$longitude, address=$address, name=$name, type=$type)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeDouble(latitude)
            writeDouble(longitude)
            writeString(address)
            writeString(name)
            writeString(type.name)
        }
    }

}
