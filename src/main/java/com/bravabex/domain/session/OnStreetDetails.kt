/*
 * Parcelable value holding on-street extend and stop flags plus rate and zone names. writeToParcel
 * and OnStreetDetailsCreator must keep the same field order: two booleans written as ints, then
 * three strings. The CREATOR field exposes the creator so Android can rebuild instances from a
 * parcel.
 */
package com.bravabex.domain.session

import android.os.Parcel
import android.os.Parcelable

data class OnStreetDetails(
    val canExtend: Boolean,
    val canStop: Boolean,
    val rateName: String,
    val zoneName: String,
    val zoneId: String
) : Parcelable {

    class OnStreetDetailsCreator : Parcelable.Creator<OnStreetDetails> {
        /**
         * Any nonzero int reads back as true; a null string makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel) = OnStreetDetails(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<OnStreetDetails?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as 1 or 0 because the reader compares them against 0.
        parcel.writeInt(if (canExtend) 1 else 0)
        parcel.writeInt(if (canStop) 1 else 0)
        parcel.writeString(rateName)
        parcel.writeString(zoneName)
        parcel.writeString(zoneId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnStreetDetails> = OnStreetDetailsCreator()
    }
}
