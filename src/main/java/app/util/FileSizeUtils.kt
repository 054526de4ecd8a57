package app.util

fun Long?.orZero(): Long = this ?: 0L

/**
 * Zero and null both become null, so callers cannot tell them apart.
 */
fun Long?.nullIfZeroLong(): Long? {
    if (this == null || this == 0L) return null
    return this
}

fun Int?.nullIfZeroInt(): Int? {
    if (this == null || this == 0) return null
    return this
}

/**
 * Whitespace-only strings also become null.
 */
fun String?.nullIfBlank(): String? {
    if (this == null || this.isBlank()) return null
    return this
}
