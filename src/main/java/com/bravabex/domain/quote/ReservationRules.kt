/*
 * Holds the timing limits and required card types for reserving or subscribing to a product, and
 * copies them through a Parcel. The three durations are written as Serializable values, and the
 * card set as a count followed by each constant's name. ReservationRulesCreator reads them back in
 * that same order.
 */
package com.bravabex.domain.quote

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import org.threeten.bp.Duration

data class ReservationRules(
    /**
     * Minimal time before the start date to make a reservation
     */
    val minPeriodBeforeReservation: Duration,

    /**
     * Minimal duration for the requested reservation (or subscription).
     */
    val minReservationDuration: Duration,

    /**
     * Maximal duration for the requested reservation (or subscription).
     */
    val maxReservationDuration: Duration,

    /**
     * Card types requested to make a reservation for this product.
     */
    val requestedCards: Set<RequestedCardType>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(minPeriodBeforeReservation)
        out.writeSerializable(minReservationDuration)
        out.writeSerializable(maxReservationDuration)
        // The size goes first so the reader knows how many names follow; an empty set writes only
        // 0.
        out.writeInt(requestedCards.size)
        requestedCards.forEach {
            out.writeString(it.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator<ReservationRules> = ReservationRulesCreator()
    }

    class ReservationRulesCreator : Creator<ReservationRules> {
        override fun createFromParcel(parcel: Parcel): ReservationRules {
            // The casts assume the three Durations come first, in the order writeToParcel wrote
            // them.
            val minBefore = parcel.readSerializable() as Duration
            val minReservation = parcel.readSerializable() as Duration
            val maxReservation = parcel.readSerializable() as Duration
            val cardsSize = parcel.readInt()
            val cards = mutableSetOf<RequestedCardType>()
            for (i in 0 until cardsSize) {
                // Each name is mapped back with valueOf, which throws if no RequestedCardType has
                // that name.
                cards.add(RequestedCardType.valueOf(parcel.readString()))
            }
            return ReservationRules(minBefore, minReservation, maxReservation, cards)
        }

        override fun newArray(size: Int): Array<ReservationRules?> {
            return arrayOfNulls(size)
        }
    }
}
