package app.util

/** The resource id, or null when it is unset (null or 0). */
fun Int?.validResOrNull(): Int? = this?.takeIf { it != 0 }
