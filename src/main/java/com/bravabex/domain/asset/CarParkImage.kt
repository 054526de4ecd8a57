/*
 * Holds an image URL with an optional description, parcelled as two strings in that order.
 */
package com.bravabex.domain.asset

import android.os.Parcel
import android.os.Parcelable

data class CarParkImage(
        val url: String,
        val description: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(description)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CarParkImage> = object : Parcelable.Creator<CarParkImage> {
            override fun createFromParcel(parcel: Parcel): CarParkImage {
                // The URL must be non-null; !! throws if a null is read, while the description may
                // stay null.
                val url = parcel.readString()!!
                val description = parcel.readString()
                return CarParkImage(url, description)
            }

            override fun newArray(size: Int): Array<CarParkImage?> {
                return arrayOfNulls(size)
            }

        }
    }
}
