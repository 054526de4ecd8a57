/*
 * Holds an initial and a subsequent Period and carries them across Android parcels by writing each
 * one with Java serialization. The Parcel constructor must read them in the order writeToParcel
 * writes them, initial first then subsequent.
 */
package com.bravabex.domain.quote

import android.os.Parcel
import android.os.Parcelable

import org.threeten.bp.Period

data class SubscriptionCommitment(
    val initial: Period,
    val subsequent: Period
) : Parcelable {

    /**
     * A null or non-Period value at the current parcel position makes the cast throw instead of
     * producing a commitment.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Period,
        parcel.readSerializable() as Period
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(initial)
        parcel.writeSerializable(subsequent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionCommitment> {
        override fun createFromParcel(parcel: Parcel): SubscriptionCommitment {
            return SubscriptionCommitment(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionCommitment?> {
            return arrayOfNulls(size)
        }
    }
}
