/*
 * Pairs a Price with a threeten Period to describe a charge that repeats, and carries both across
 * Parcels. The Price is nested as a Parcelable and the Period as a Serializable, in that order,
 * and RecurringPriceCreator reads them back the same way.
 */
package com.bravabex.domain.price

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.Period

class RecurringPrice(val price: Price, val period: Period) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecurringPrice> = RecurringPriceCreator()
    }

    class RecurringPriceCreator : Parcelable.Creator<RecurringPrice> {
        override fun createFromParcel(parcel: Parcel): RecurringPrice {
            // readParcelable needs a class loader that can find Price, so this class's loader is
            // passed; the Period comes back as a deserialized object and is cast.
            return RecurringPrice(
                parcel.readParcelable(RecurringPrice::class.java.classLoader),
                parcel.readSerializable() as Period
            )
        }

        override fun newArray(size: Int): Array<RecurringPrice?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecurringPrice) return false

        if (price != other.price) return false
        if (period != other.period) return false

        return true
    }

    override fun hashCode(): Int {
        var result = price.hashCode()
        result = 31 * result + period.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecurringPrice(price=$price, period=$period)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeParcelable(price, flags)
            writeSerializable(period)
        }
    }

}
