/*
 * Shared time-of-day ("HH:mm") and weekday-plus-time ("EEEE HH:mm") formatters, built once and
 * exposed read-only.
 */
package app.booking.event

import org.threeten.bp.format.DateTimeFormatter

private val dayTimeFormat = DateTimeFormatter.ofPattern("EEEE HH:mm")
private val timeFormat = DateTimeFormatter.ofPattern("HH:mm")

val timeFormatter: DateTimeFormatter
    get() = timeFormat

val dayTimeFormatter: DateTimeFormatter
    get() = dayTimeFormat
