package com.bravabex.domain.quote

import android.os.Parcel
import android.os.Parcelable

import com.bravabex.domain.price.RecurringPrice

import org.threeten.bp.Period
import org.threeten.bp.ZonedDateTime

/**
 * @param commitmentPeriod the period of time for which the subscription has been committed.
 * @param recurringPrice the price to be paid for each [commitmentPeriod].
 * @param committedUntil the moment until which the subscription is committed.
 */
data class SubscriptionQuoteDetails(
    val commitmentPeriod: Period,
    val recurringPrice: RecurringPrice,
    val committedUntil: ZonedDateTime
) : Parcelable {

    /**
     * Period and ZonedDateTime are read in the same order writeToParcel writes them, with the
     * price in between; the casts throw on a type mismatch.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Period,
        RecurringPrice.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as ZonedDateTime
    )

    /**
     * The commitment period, price and end moment must be written in this order to match the
     * parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(commitmentPeriod)
        recurringPrice.writeToParcel(parcel, flags)
        parcel.writeSerializable(committedUntil)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionQuoteDetails> {
        override fun createFromParcel(parcel: Parcel): SubscriptionQuoteDetails {
            return SubscriptionQuoteDetails(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionQuoteDetails?> {
            return arrayOfNulls(size)
        }
    }
}
