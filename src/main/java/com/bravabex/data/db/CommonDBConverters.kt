/*
 * Room type converters that store date-times as ISO strings, instants as epoch milliseconds and
 * year-months as a packed Long; each reading converter undoes its writing counterpart.
 */
package com.bravabex.data.db

import androidx.room.TypeConverter
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

internal class CommonDBConverters {

    /**
     * Null and blank strings map to null; any other text must be an ISO local date-time, or parse
     * throws DateTimeParseException.
     */
    @TypeConverter
    fun stringToLocaleDate(dateTime: String?): LocalDateTime? {
        return when {
            dateTime.isNullOrBlank() -> null
            else -> LocalDateTime.parse(dateTime, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        }
    }

    @TypeConverter
    fun stringToZonedDate(dateTime: String?): ZonedDateTime? {
        return when {
            dateTime.isNullOrBlank() -> null
            else -> ZonedDateTime.parse(dateTime, DateTimeFormatter.ISO_ZONED_DATE_TIME)
        }
    }

    /**
     * Packs year times 100 plus month, so the month (1–12) fills the last two digits: year 5,
     * month 11 gives 511, and toYearMonth splits 511 back into 5 and 11 by /100 and %100.
     */
    @TypeConverter
    fun YearMonth.toDB(): Long =
        year.toLong() * 100 + monthValue.toLong()

    @TypeConverter
    fun toYearMonth(encoded: Long): YearMonth =
        YearMonth.of((encoded / 100).toInt(), (encoded % 100).toInt())

    @TypeConverter
    fun epochToInstant(epoch: Long?): Instant? =
        epoch?.let { Instant.ofEpochMilli(it) }

    @TypeConverter
    fun instantToEpoch(instant: Instant?): Long? =
        instant?.toEpochMilli()

    @TypeConverter
    fun localeDateTimeToString(localDateTime: LocalDateTime?): String? =
        localDateTime?.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)

    @TypeConverter
    fun zonedDateTimeToString(zonedDateTime: ZonedDateTime?): String? =
        zonedDateTime?.format(DateTimeFormatter.ISO_ZONED_DATE_TIME)
}
