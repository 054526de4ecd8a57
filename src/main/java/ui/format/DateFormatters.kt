/*
 * Exposes shared date and date-time formatters as read-only properties, each delegated to a
 * cachedFormatter built from a lambda whose argument is a Locale. Only the two date-time
 * formatters pass that Locale on with withLocale; the others ignore it.
 */
package ui.format

import caching.cachedFormatter
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

object DateFormatters {
    private val dayAndMonthAbbrevCache = cachedFormatter {
        // Day has no zero padding, so day 5 prints as 5, followed by the abbreviated month name.
        DateTimeFormatter.ofPattern("d MMM")
    }

    private val dayMonthYearAbbrevCache = cachedFormatter {
        DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
    }

    private val dayMonthYearCache = cachedFormatter {
        DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
    }

    private val dayMonthYearFullCache = cachedFormatter {
        DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)
    }

    private val dateWithSlashesCache = cachedFormatter {
        DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
    }

    private val dateTimeShortCache = cachedFormatter {
        // Localized styles take their concrete pattern from the formatter's locale when
        // formatting.
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT, FormatStyle.SHORT).withLocale(it)
    }

    private val dateTimeMediumCache = cachedFormatter {
        // Only the date part is MEDIUM; the time part stays SHORT, as in DATE_TIME_SHORT.
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT).withLocale(it)
    }

    private val paymentExpirationCache = cachedFormatter {
        // The month always takes two digits, so month 3 prints as 03.
        DateTimeFormatter.ofPattern("MM/yyyy")
    }

    /**
     * A delegated property calls its delegate's getValue on every read.
     */
    val DAY_AND_MONTH_ABBREV by dayAndMonthAbbrevCache

    val DAY_MONTH_YEAR_ABBREV by dayMonthYearAbbrevCache

    val DAY_MONTH_YEAR by dayMonthYearCache

    val DAY_MONTH_YEAR_FULL by dayMonthYearFullCache

    val DATE_WITH_SLASHES by dateWithSlashesCache

    val DATE_TIME_SHORT by dateTimeShortCache

    val DATE_TIME_MEDIUM by dateTimeMediumCache

    val PAYMENT_EXPIRATION by paymentExpirationCache
}
