package app.util

/**
 * Trims the text; null, empty or blank text gives null.
 */
fun String?.normalize(): String? = this?.trim()?.ifEmpty { null }
