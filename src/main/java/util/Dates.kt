package util

import org.threeten.bp.ZonedDateTime

/** Milliseconds since the epoch of this instant, as Android's date pickers take their bounds. */
fun ZonedDateTime.toEpochMillis(): Long = toInstant().toEpochMilli()
