/*
 * A stateless singleton subtype of QuoteAvailableDates that still writes one int per parcel, so
 * the stream layout stays fixed.
 */
package com.bravabex.domain.quote

import android.os.Parcel
import android.os.Parcelable

object UnknownAvailableDates : QuoteAvailableDates() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<UnknownAvailableDates> {
        override fun createFromParcel(parcel: Parcel): UnknownAvailableDates {
            // The int is read and discarded only to move past what writeToParcel wrote, and the
            // same singleton is returned whatever its value.
            parcel.readInt()
            return UnknownAvailableDates
        }

        override fun newArray(size: Int): Array<UnknownAvailableDates?> {
            return arrayOfNulls(size)
        }
    }
}
