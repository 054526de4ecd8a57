/*
 * Wraps a length in meters as a parcelable value that supports ordering, division by a scalar and
 * creation from kilometers, and that passes through a Parcel as one double.
 */
package com.bravabex.ui.util.distance

import android.os.Parcel
import android.os.Parcelable

class Distance(private val distanceInMeters: Double) : Parcelable {

    operator fun compareTo(other: Distance) = distanceInMeters.compareTo(other.distanceInMeters)

    operator fun div(div: Double): Distance {
        return Distance(distanceInMeters / div)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(distanceInMeters)
    }

    fun getDistanceInMeters() = distanceInMeters

    companion object Companion {
        /**
         * Scales by 1000, so 1.5 km becomes Distance(1500.0).
         */
        fun fromKilometers(km: Double): Distance {
            return Distance(km * 1000)
        }

        @JvmField
        val CREATOR = DistanceCreator()
    }

    class DistanceCreator : Parcelable.Creator<Distance> {
        /**
         * Reads the single double that writeToParcel writes, so both methods must stay in step.
         */
        override fun createFromParcel(parcel: Parcel): Distance {
            return Distance(parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Distance?> {
            return arrayOfNulls(size)
        }
    }
}
