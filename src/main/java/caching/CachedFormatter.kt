/*
 * A property delegate that builds a DateTimeFormatter and rebuilds it only after the default
 * locale changes.
 */
package caching

import java.util.Locale
import kotlin.properties.ReadOnlyProperty
import org.threeten.bp.format.DateTimeFormatter

/**
 * A formatter made by [create] for the default locale, read through a delegated property; it is
 * made again only when the default locale has changed since the last read.
 */
fun cachedFormatter(create: (Locale) -> DateTimeFormatter): ReadOnlyProperty<Any?, DateTimeFormatter> {
    // Each call of cachedFormatter gets its own slot, shared by every read of that delegate.
    var cached: Pair<Locale, DateTimeFormatter>? = null
    return ReadOnlyProperty { _, _ ->
        val locale = Locale.getDefault()
        // Reuse is decided by locale equality; for example, en_US, then de_DE, then en_US again
        // builds two new formatters.
        cached?.takeIf { it.first == locale }?.second
            ?: create(locale).also { cached = locale to it }
    }
}
