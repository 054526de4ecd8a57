/*
 * Holds available dates as start/end pairs of zoned date-times plus a repeat rule. They are
 * parcelled as a count, then each pair as a Serializable, then the regularity's enum name.
 */
package com.bravabex.domain.quote

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.ZonedDateTime

/**
 * Date available for renting over fixed ranges.
 */
data class FixedRangeAvailableDates(
    val ranges: List<Pair<ZonedDateTime, ZonedDateTime>>,
    val regularity: FixedRangeRegularity
) : QuoteAvailableDates() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(ranges.size)
        // Each Pair goes through Java serialization, so both ZonedDateTime values inside it must
        // be serializable for the write to succeed.
        ranges.forEach { range ->
            out.writeSerializable(range)
        }

        out.writeString(regularity.name)
    }

    companion object CREATOR : Parcelable.Creator<FixedRangeAvailableDates> {
        override fun createFromParcel(parcel: Parcel): FixedRangeAvailableDates {
            val rangesCount = parcel.readInt()
            val ranges = ArrayList<Pair<ZonedDateTime, ZonedDateTime>>(rangesCount)
            repeat(rangesCount) {
                @Suppress("UNCHECKED_CAST")
                val range = parcel.readSerializable() as Pair<ZonedDateTime, ZonedDateTime>
                ranges += range
            }

            // The enum is rebuilt from its name, so renaming a FixedRangeRegularity constant makes
            // valueOf throw on parcels written under the old name.
            val regularity = FixedRangeRegularity.valueOf(parcel.readString()!!)

            return FixedRangeAvailableDates(ranges, regularity)
        }

        override fun newArray(size: Int): Array<FixedRangeAvailableDates?> {
            return arrayOfNulls(size)
        }
    }
}
