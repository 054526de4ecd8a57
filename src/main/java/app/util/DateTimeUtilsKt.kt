/*
 * Date-time extensions on the ThreeTen backport: a fixed Paris zone, year-month extraction, zone
 * comparison, rounding up to a minute step and conversions to epoch milliseconds.
 */
package app.util

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

val parisZone: ZoneId = ZoneId.of("Europe/Paris")

fun LocalDate.yearMonth(): YearMonth = YearMonth.of(year, month)

fun ZonedDateTime.isSameZone(other: ZonedDateTime?) = zone == other?.zone

/**
 * Example: 10:07:45 with a shift of 15 becomes 10:15:00. 10:15:30 has no remainder, so it is only
 * truncated to 10:15:00.
 */
fun LocalDateTime.roundUpToMinuteStep(minutesShift: Long): LocalDateTime =
    run {
        this.minute.let { step ->
            if (step % minutesShift > 0) {
                plusMinutes(minutesShift - step % minutesShift).truncatedTo(ChronoUnit.MINUTES)
            } else {
                truncatedTo(ChronoUnit.MINUTES)
            }
        }
    }

/**
 * Sub-second precision is dropped because whole epoch seconds are multiplied by 1000.
 */
val ZonedDateTime.toEpochMillis: Long
    get() = toEpochSecond() * 1000
val LocalDateTime.toEpochMillisSystemZone: Long
    get() = atZone(ZoneId.systemDefault()).toEpochMillis
val Instant?.zonedDateTime: ZonedDateTime?
    get() = this?.let { ZonedDateTime.ofInstant(it, ZoneId.systemDefault()) }
