package util

/** The hint a button shows while it holds no value, or null when it has none. */
fun parseHint(hint: CharSequence?): String? = hint?.toString()?.takeIf { it.isNotBlank() }
