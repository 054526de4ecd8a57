package app.util

// Adds PendingIntent.FLAG_IMMUTABLE to the given flags.
fun withFlag(flags: Int): Int = flags or 0x4000000
