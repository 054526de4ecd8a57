package util

/** The text, or null when it is null or blank. */
fun String?.formatOrNull(): String? = takeUnless { it.isNullOrBlank() }
