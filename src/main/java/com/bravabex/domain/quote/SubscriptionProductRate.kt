/*
 * Describes one rate of a subscription product (two strings, availability, commitment, price and
 * an optional next tariff) and flattens it to a Parcel. Fields are written and read in the same
 * order, each nested type through its own writeToParcel and CREATOR. This lets SubscriptionProduct
 * read its rates back one after another from a single stream.
 */
package com.bravabex.domain.quote

import android.os.Parcel
import android.os.Parcelable

import com.bravabex.domain.price.RecurringPrice

data class SubscriptionProductRate(
    val productId: String,
    val name: String,
    val availability: SubscriptionAvailability,
    val commitment: SubscriptionCommitment,
    val recurringPrice: RecurringPrice,
    val nextTariff: SubscriptionRateNextTariff?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        SubscriptionAvailability.CREATOR.createFromParcel(parcel),
        SubscriptionCommitment.CREATOR.createFromParcel(parcel),
        RecurringPrice.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SubscriptionRateNextTariff.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(name)
        availability.writeToParcel(parcel, flags)
        commitment.writeToParcel(parcel, flags)
        recurringPrice.writeToParcel(parcel, flags)
        if (nextTariff != null) {
            parcel.writeInt(1)
            nextTariff.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionProductRate> {
        override fun createFromParcel(parcel: Parcel): SubscriptionProductRate {
            return SubscriptionProductRate(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionProductRate?> {
            return arrayOfNulls(size)
        }
    }
}
