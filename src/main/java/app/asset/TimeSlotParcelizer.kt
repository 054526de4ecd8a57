/*
 * Writes and reads lists of DayLocalTimeRange through an Android Parcel as a count followed by two
 * parallel long arrays of start and end times, in nanoseconds of the day. readTimeSlots must read
 * these fields in the same order writeTimeSlots wrote them.
 */
package app.asset

import android.os.Parcel
import org.threeten.bp.LocalTime
import utils.time.DayLocalTimeRange
import utils.time.to as toDayLocalTimeRange

object TimeSlotParcelizer {

    fun readTimeSlots(parcel: Parcel): List<DayLocalTimeRange> {
        val size = parcel.readInt()
        val startsLongArray = LongArray(size)
        val endsLongArray = LongArray(size)
        // readLongArray needs a destination whose length matches the written array, and the count
        // read first supplies that length.
        parcel.readLongArray(startsLongArray)
        parcel.readLongArray(endsLongArray)
        return buildList {
            for (i in 0 until size) {
                val start = LocalTime.ofNanoOfDay(startsLongArray[i])
                val end = LocalTime.ofNanoOfDay(endsLongArray[i])
                add(start.toDayLocalTimeRange(end))
            }
        }
    }

    fun writeTimeSlots(slots: List<DayLocalTimeRange>, parcel: Parcel, flags: Int) {
        parcel.writeInt(slots.size)
        // For example, 08:30 is stored as 30,600,000,000,000.
        parcel.writeLongArray(slots.map { it.start.toNanoOfDay() }.toLongArray())
        parcel.writeLongArray(slots.map { it.endInclusive.toNanoOfDay() }.toLongArray())
    }

}
