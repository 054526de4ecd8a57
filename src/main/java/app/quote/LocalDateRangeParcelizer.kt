package app.quote

import android.os.Parcel
import org.threeten.bp.LocalDate

object LocalDateRangeParcelizer {

    /**
     * Must mirror writeDateRanges exactly: a count, then all start days, then all end days, read
     * in that order.
     */
    fun readDateRanges(parcel: Parcel): List<wl.c_2<LocalDate>> {
        val size = parcel.readInt()
        // Both arrays are sized from the count so readLongArray fills them completely; a count of
        // zero yields an empty list.
        val fromArray = LongArray(size)
        val toArray = LongArray(size)
        parcel.readLongArray(fromArray)
        parcel.readLongArray(toArray)

        return (0 until size).map {
            wl.k_2.c(
                LocalDate.ofEpochDay(fromArray[it]),
                LocalDate.ofEpochDay(toArray[it])
            )
        }
    }

    fun writeDateRanges(ranges: List<wl.c_2<LocalDate>>, parcel: Parcel, flags: Int) {
        parcel.writeInt(ranges.size)
        parcel.writeLongArray(ranges.map { it.start.toEpochDay() }.toLongArray())
        parcel.writeLongArray(ranges.map { it.endInclusive.toEpochDay() }.toLongArray())
    }

}
