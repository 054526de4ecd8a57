package util

/**
 * The text a picker button shows before a value is chosen: its hint attribute, or null when the
 * hint is absent or blank so the caller can fall back to its own label.
 */
fun parseHint(hint: String?): CharSequence? = hint?.trim()?.takeIf { it.isNotEmpty() }
