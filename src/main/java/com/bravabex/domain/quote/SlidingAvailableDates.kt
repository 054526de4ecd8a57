/*
 * Describes allowed reservation starts from start up to startUntil, together with a duration and
 * dates to exclude, and copies these through a Parcel as a QuoteAvailableDates subtype.
 * writeToParcel puts the three time values as Serializable objects, then the exception count and
 * each LocalDate. SlidingAvailableDatesCreator reads them back in that order.
 */
package com.bravabex.domain.quote

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

data class SlidingAvailableDates(
    /**
     * The minimal allowed start date for the reservation.
     */
    val start: ZonedDateTime,

    /**
     * The latest allowed start date for the reservation.
     */
    val startUntil: ZonedDateTime,

    val duration: Duration,

    /**
     * The dates that need to be excluded from the reservation.
     */
    val exceptions: List<LocalDate>
) : QuoteAvailableDates() {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(start)
        out.writeSerializable(startUntil)
        out.writeSerializable(duration)
        // The count comes before the dates so the reader loops exactly that many times; with no
        // exceptions, only 0 is written.
        out.writeInt(exceptions.size)
        exceptions.forEach { out.writeSerializable(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SlidingAvailableDates> = SlidingAvailableDatesCreator()
    }

    class SlidingAvailableDatesCreator : Parcelable.Creator<SlidingAvailableDates> {
        /**
         * The reads must follow writeToParcel's order, or the casts throw ClassCastException.
         */
        override fun createFromParcel(parcel: Parcel): SlidingAvailableDates {
            val start = parcel.readSerializable() as ZonedDateTime
            val startUntil = parcel.readSerializable() as ZonedDateTime
            val duration = parcel.readSerializable() as Duration
            val exceptionsSize = parcel.readInt()
            val exceptions = mutableListOf<LocalDate>()
            for (i in 0 until exceptionsSize) {
                exceptions.add(parcel.readSerializable() as LocalDate)
            }
            return SlidingAvailableDates(start, startUntil, duration, exceptions)
        }

        override fun newArray(size: Int): Array<SlidingAvailableDates?> {
            return arrayOfNulls(size)
        }
    }
}
