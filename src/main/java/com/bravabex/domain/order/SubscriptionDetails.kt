/*
 * Holds the dates, commitment period, renewal flags and recurring price of a subscription, and
 * makes them Parcelable. writeToParcel and SubscriptionDetailsCreator.createFromParcel walk the
 * same field order, so adding or reordering a field means editing both. The Instant, the zoned
 * dates and the Period go through Java serialization and are cast back to their exact types on
 * reading.
 */
package com.bravabex.domain.order

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.price.RecurringPrice
import org.threeten.bp.Instant
import org.threeten.bp.Period
import org.threeten.bp.ZonedDateTime

data class SubscriptionDetails(
    val id: String?,
    val isExtendConfigUpdatable: Boolean,
    val isAutoExtended: Boolean,
    val limitDate: Instant,
    val startedAt: ZonedDateTime,
    val committedSince: ZonedDateTime,
    val committedUntil: ZonedDateTime,
    val commitment: Period,
    val recurringPrice: RecurringPrice
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id may be null, and writeString and readString carry null through unchanged.
        parcel.writeString(id)
        parcel.writeInt(if (isExtendConfigUpdatable) 1 else 0)
        parcel.writeInt(if (isAutoExtended) 1 else 0)
        parcel.writeSerializable(limitDate)
        parcel.writeSerializable(startedAt)
        parcel.writeSerializable(committedSince)
        parcel.writeSerializable(committedUntil)
        parcel.writeSerializable(commitment)
        recurringPrice.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    class SubscriptionDetailsCreator : Parcelable.Creator<SubscriptionDetails> {
        /**
         * Each cast expects the value written at the same position above. A parcel laid out in a
         * different order ends in a ClassCastException or misaligned reads.
         */
        override fun createFromParcel(parcel: Parcel): SubscriptionDetails =
            SubscriptionDetails(
                id = parcel.readString(),
                isExtendConfigUpdatable = parcel.readInt() != 0,
                isAutoExtended = parcel.readInt() != 0,
                limitDate = parcel.readSerializable() as Instant,
                startedAt = parcel.readSerializable() as ZonedDateTime,
                committedSince = parcel.readSerializable() as ZonedDateTime,
                committedUntil = parcel.readSerializable() as ZonedDateTime,
                commitment = parcel.readSerializable() as Period,
                recurringPrice = RecurringPrice.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<SubscriptionDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionDetails> = SubscriptionDetailsCreator()
    }
}
