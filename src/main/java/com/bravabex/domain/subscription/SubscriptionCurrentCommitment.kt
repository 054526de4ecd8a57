/*
 * Holds the current commitment window of a subscription as a Parcelable value: two ZonedDateTime
 * bounds and two Period lengths. All four fields go into the Parcel as Serializable in one fixed
 * order, and the creator reads them back in that same order, so the two must change together.
 * equals and hashCode use all four fields.
 */
package com.bravabex.domain.subscription

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.Period
import org.threeten.bp.ZonedDateTime

class SubscriptionCurrentCommitment(
    val committedSince: ZonedDateTime,
    val committedUntil: ZonedDateTime,
    val initial: Period,
    val subsequent: Period
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionCurrentCommitment> =
            SubscriptionCurrentCommitmentCreator()

        private class SubscriptionCurrentCommitmentCreator :
            Parcelable.Creator<SubscriptionCurrentCommitment> {

            // The order must match writeToParcel. Each value is cast to a non-null type, so a null
            // read from the Parcel fails the cast with an exception.
            override fun createFromParcel(parcel: Parcel) = SubscriptionCurrentCommitment(
                committedSince = parcel.readSerializable() as ZonedDateTime,
                committedUntil = parcel.readSerializable() as ZonedDateTime,
                initial = parcel.readSerializable() as Period,
                subsequent = parcel.readSerializable() as Period
            )

            override fun newArray(size: Int): Array<SubscriptionCurrentCommitment?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionCurrentCommitment) return false

        if (committedSince != other.committedSince) return false
        if (committedUntil != other.committedUntil) return false
        if (initial != other.initial) return false
        if (subsequent != other.subsequent) return false

        return true
    }

    /**
     * Uses the same four fields as equals, folded together with the usual 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = committedSince.hashCode()
        result = 31 * result + committedUntil.hashCode()
        result = 31 * result + initial.hashCode()
        result = 31 * result + subsequent.hashCode()
        return result
    }

    override fun toString() =
        "SubscriptionCurrentCommitment(" +
                "committedSince=$committedSince, " +
                "committedUntil=$committedUntil, " +
                "initial=$initial, " +
                "subsequent=$subsequent" +
                ")"

    /**
     * Every field goes in as Serializable, in the order committedSince, committedUntil, initial,
     * subsequent.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(committedSince)
        out.writeSerializable(committedUntil)
        out.writeSerializable(initial)
        out.writeSerializable(subsequent)
    }
}
