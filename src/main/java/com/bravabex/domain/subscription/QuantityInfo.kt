/*
 * Holds a quantity with its min and max bounds and moves all three through a Parcel as three ints.
 */
package com.bravabex.domain.subscription

import android.os.Parcel
import android.os.Parcelable

data class QuantityInfo(val quantity: Int, val min: Int, val max: Int) : Parcelable {

    class QuantityInfoCreator : Parcelable.Creator<QuantityInfo> {

        /**
         * The three reads fill quantity, min and max in the order writeToParcel wrote them, since
         * Kotlin evaluates arguments left to right; swapping writes would silently swap fields.
         */
        override fun createFromParcel(parcel: Parcel) =
            QuantityInfo(parcel.readInt(), parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<QuantityInfo?>(size)

    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(quantity)
        writeInt(min)
        writeInt(max)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuantityInfo> = QuantityInfoCreator()
    }

}
