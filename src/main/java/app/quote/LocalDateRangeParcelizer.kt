/*
 * Stores a list of date ranges in a Parcel as a count and then two parallel arrays of epoch days,
 * one holding every start and one holding every end.
 */
package app.quote

import android.os.Parcel
import org.threeten.bp.LocalDate

object LocalDateRangeParcelizer {

    fun readDateRanges(parcel: Parcel): List<ClosedRange<LocalDate>> {
        val size = parcel.readInt()
        val fromArray = LongArray(size)
        val toArray = LongArray(size)
        // The arrays are sized from the count written first, and they must be read in the same
        // order they were written.
        parcel.readLongArray(fromArray)
        parcel.readLongArray(toArray)

        // Each index pairs a start with its end again, so element 2 becomes
        // fromArray[2]..toArray[2].
        return (0 until size).map {
            LocalDateRange(
                LocalDate.ofEpochDay(fromArray[it]),
                LocalDate.ofEpochDay(toArray[it])
            )
        }
    }

    fun writeDateRanges(ranges: List<ClosedRange<LocalDate>>, parcel: Parcel, flags: Int) {
        parcel.writeInt(ranges.size)
        // For example, the range 1970-01-01..1970-01-03 is written as start 0 and end 2.
        parcel.writeLongArray(ranges.map { it.start.toEpochDay() }.toLongArray())
        parcel.writeLongArray(ranges.map { it.endInclusive.toEpochDay() }.toLongArray())
    }

}

/** A range of days; LocalDate compares as a ChronoLocalDate, so `..` would not keep the type. */
private class LocalDateRange(
    override val start: LocalDate,
    override val endInclusive: LocalDate,
) : ClosedRange<LocalDate>
