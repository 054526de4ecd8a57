/*
 * Pairs a RecurringPrice with the LocalDate it starts at and flattens both to a Parcel. The price
 * goes through its own writer and the date through Java serialization. The Parcel constructor
 * reads them back in that order, price first, so changing the order on one side alone breaks
 * decoding.
 */
package com.bravabex.domain.quote

import android.os.Parcel
import android.os.Parcelable

import com.bravabex.domain.price.RecurringPrice

import org.threeten.bp.LocalDate

data class SubscriptionRateNextTariff(
    val recurringPrice: RecurringPrice,
    val startingAt: LocalDate
) : Parcelable {

    constructor(parcel: Parcel) : this(
        RecurringPrice.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as LocalDate
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        recurringPrice.writeToParcel(parcel, flags)
        parcel.writeSerializable(startingAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionRateNextTariff> {
        override fun createFromParcel(parcel: Parcel): SubscriptionRateNextTariff {
            return SubscriptionRateNextTariff(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionRateNextTariff?> {
            return arrayOfNulls(size)
        }
    }
}
