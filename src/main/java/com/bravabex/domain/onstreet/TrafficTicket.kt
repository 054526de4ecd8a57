/*
 * Pairs a fine's price with an optional description and parcels both. Unlike the other nested
 * values in this package, the price goes through writeParcelable, which records its class. The
 * creator therefore reads it back with readParcelable and this class's loader.
 */
package com.bravabex.domain.onstreet

import android.os.Parcel
import android.os.Parcelable
import com.bravabex.domain.price.Price

data class TrafficTicket(
    val price: Price,
    val description: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrafficTicket> = TrafficTicketCreator()
    }

    internal class TrafficTicketCreator : Parcelable.Creator<TrafficTicket> {
        override fun createFromParcel(parcel: Parcel) = TrafficTicket(
            price = parcel.readParcelable(TrafficTicket::class.java.classLoader)!!,
            description = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<TrafficTicket>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(price, flags)
        // A null description is written by writeString and comes back as null from readString.
        writeString(description)
    }
}
