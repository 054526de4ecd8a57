/*
 * Pairs a right type with a name and moves them through Android parcels as two strings. rightType
 * is private, but it still takes part in equality, hashing and toString, so two rights with the
 * same name and different types are not equal.
 */
package com.bravabex.domain.order

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.right.RightType

class AppliedRight(
        private val rightType: RightType,
        val rightName: String
) : Parcelable {

    /**
     * The type travels as its enum name and is resolved with RightType.valueOf. An unknown name
     * throws IllegalArgumentException, and a null string throws NullPointerException from !!.
     */
    constructor(parcel: Parcel) : this(
            RightType.valueOf(parcel.readString()!!),
            parcel.readString()!!
    )

    open override fun describeContents() = 0
    open override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(rightType.name)
        writeString(rightName)
    }

    open override fun equals(other: Any?): kotlin.Boolean {
        if (this === other)
            return true
        if (other !is AppliedRight)
            return false

        val right = other
        if (rightType != right.rightType)
            return false
        if (rightName != right.rightName)
            return false

        return true
    }

    open override fun hashCode(): kotlin.Int {
        var hash = 0
        hash = hash * 31 + rightType.hashCode()
        hash = hash * 31 + rightName.hashCode()
        return hash
    }

    open override fun toString() = "AppliedRight(rightType=$rightType, rightName=$rightName)"

    class AppliedRightCreator : Parcelable.Creator<AppliedRight> {
        override fun createFromParcel(parcel: Parcel) = AppliedRight(parcel)
        override fun newArray(size: Int)= Array<AppliedRight?>(size, { null })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppliedRight> = AppliedRightCreator()
    }
}
