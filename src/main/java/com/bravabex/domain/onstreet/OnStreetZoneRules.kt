/*
 * Holds a rate's minimum and maximum durations, consecutive-day limit, step and selectable time
 * units, and parcels them. Durations go through Java serialization. The unit list is written as a
 * count followed by each constant's name, and the creator reverses this by reading the count and
 * resolving each name with ChronoUnit.valueOf.
 */
package com.bravabex.domain.onstreet

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import org.threeten.bp.Duration
import org.threeten.bp.temporal.ChronoUnit

data class OnStreetZoneRules(
    val minDuration: Duration,
    val maxDuration: Duration,
    val maxConsecutiveDays: Int,
    val step: Duration,
    val availableTimeUnits: List<ChronoUnit>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnStreetZoneRules> = ZoneRulesCreator()
    }

    internal class ZoneRulesCreator : Parcelable.Creator<OnStreetZoneRules> {
        override fun createFromParcel(parcel: Parcel): OnStreetZoneRules {
            // The reads must follow the write order exactly: min, max, the day count, step, then
            // the unit list.
            val minDuration = parcel.readSerializable() as Duration
            val maxDuration = parcel.readSerializable() as Duration
            val maxConsecutiveDays = parcel.readInt()
            val step = parcel.readSerializable() as Duration
            // The count sizes the list and bounds the loop; a count of 0 gives the empty range
            // 1..0 and so an empty list.
            val timeUnitSize = parcel.readInt()
            val availableTimeUnits = ArrayList<ChronoUnit>(timeUnitSize)
            for (i in 1..timeUnitSize) {
                // valueOf throws IllegalArgumentException if a name is not a ChronoUnit constant.
                availableTimeUnits.add(ChronoUnit.valueOf(parcel.readString()!!))
            }

            return OnStreetZoneRules(
                minDuration = minDuration,
                maxDuration = maxDuration,
                maxConsecutiveDays = maxConsecutiveDays,
                step = step,
                availableTimeUnits = availableTimeUnits
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OnStreetZoneRules>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        parcel.writeSerializable(minDuration)
        parcel.writeSerializable(maxDuration)
        parcel.writeInt(maxConsecutiveDays)
        parcel.writeSerializable(step)

        parcel.writeInt(availableTimeUnits.size)
        // For example, [HOURS, DAYS] is written as 2, "HOURS", "DAYS" and read back as the same
        // two-element list.
        availableTimeUnits.forEach { parcel.writeString(it.name) }
    }
}
