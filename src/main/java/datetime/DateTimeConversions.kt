package datetime

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/** Milliseconds since the epoch of this date and time, read in the device's time zone. */
fun LocalDateTime.toEpochMillisSystemZone(): Long = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
