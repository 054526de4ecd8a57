/*
 * Carries whether a phone number is mandatory and what it is used for, and writes both into a
 * Parcel as an int flag followed by the enum constant's name.
 */
package com.bravabex.domain.quote

import android.os.Parcel
import android.os.Parcelable

data class PhoneNumberRequirements(
    val mandatory: Boolean,
    val reason: PhoneNumberUsage
) : Parcelable {

    class PhoneNumberRequirementsCreator : Parcelable.Creator<PhoneNumberRequirements> {

        /**
         * Reads in the same order writeToParcel writes; any nonzero int counts as true, and a name
         * with no matching constant makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) =
            PhoneNumberRequirements(
                parcel.readInt() != 0,
                PhoneNumberUsage.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int) = arrayOfNulls<PhoneNumberRequirements?>(size)

    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(if (mandatory) 1 else 0)
        writeString(reason.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneNumberRequirements> = PhoneNumberRequirementsCreator()
    }

}
