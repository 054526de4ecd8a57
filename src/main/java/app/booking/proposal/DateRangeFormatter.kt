/*
 * Turns a quote proposal's start and end into one line of text. The format depends on whether both
 * fall on the same date and on how many whole days lie between them. The formatters are built per
 * locale through cachedFormatter, except the plain HH:mm time formatter, which takes no locale.
 */
package app.booking.proposal

import android.content.Context
import caching.cachedFormatter
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.live.R
import org.threeten.bp.Duration
import org.threeten.bp.chrono.IsoChronology
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.FormatStyle

object DateRangeFormatter {

    /**
     * Keeps only the month, day and space characters of the locale's medium date pattern, then
     * appends its own time. A pattern like "MMM d, y, h:mm a" becomes "MMM d" and then "MMM d,
     * HH:mm", so the year and the locale's own time format are dropped.
     */
    private val DATE_AND_TIME_FORMATTER by cachedFormatter { locale ->
        val pattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(
            FormatStyle.MEDIUM,
            FormatStyle.SHORT,
            IsoChronology.INSTANCE,
            locale,
        ).filter { char -> char == 'M' || char == 'd' || char == ' ' }
        DateTimeFormatter.ofPattern(pattern.trim() + ", HH:mm", locale)
    }
    private val DAY_OF_WEEK_AND_TIME_FORMATTER by cachedFormatter {
        val pattern = "EEE HH:mm"
        DateTimeFormatter.ofPattern(pattern, it)
    }
    private val DAY_OF_WEEK_DATE_AND_TIME_FORMATTER by cachedFormatter {
        val pattern = "EEE d, HH:mm"
        DateTimeFormatter.ofPattern(pattern, it)
    }

    private val DAY_OF_WEEK_FORMATTER by cachedFormatter { DateTimeFormatter.ofPattern("EEE", it) }

    private val DAY_OF_MONTH_FORMATTER by cachedFormatter { DateTimeFormatter.ofPattern("dd MMM", it) }

    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    fun formatDateRange(quoteProposal: QuoteProposal, context: Context): String {
        val (start, end) = quoteProposal.start to quoteProposal.end

        val startDate = start.toLocalDate()
        val endDate = end.toLocalDate()

        if (startDate == endDate) {
            val startDayOfWeek = DAY_OF_WEEK_FORMATTER.format(startDate)
            return "$startDayOfWeek ${timeFormatter.format(start)} → ${timeFormatter.format(end)}"
        }

        // toDays counts whole 24-hour spans. Mon 22:00 to Tue 08:00 gives 0 and falls to the days
        // < 1 branch, which shows only the start weekday: "Mon 22:00 → 08:00".
        val days = Duration.between(start, end).toDays()
        return when {
            days >= 7 && startDate.year != endDate.year -> "${DATE_AND_TIME_FORMATTER.format(start)} → ${DATE_AND_TIME_FORMATTER.format(end)}"
            days >= 7 -> "${DAY_OF_WEEK_DATE_AND_TIME_FORMATTER.format(start)} → ${DAY_OF_WEEK_DATE_AND_TIME_FORMATTER.format(end)}"
            // A span of exactly midnight to the next midnight, such as Tue 00:00 to Wed 00:00, is
            // shown as the start day plus the whole-day string.
            days == 1L && start.hour == 0 && end.hour == 0 && start.minute == 0 && end.minute == 0 -> {
                "${DAY_OF_MONTH_FORMATTER.format(start)} - ${context.getString(R.string.booking_quote_whole_day)}"
            }
            days >= 1 -> "${DAY_OF_WEEK_AND_TIME_FORMATTER.format(start)} → ${DAY_OF_WEEK_AND_TIME_FORMATTER.format(end)}"
            days < 1 -> {
                val startDayOfWeek = DAY_OF_WEEK_FORMATTER.format(startDate)
                "$startDayOfWeek ${timeFormatter.format(start)} → ${timeFormatter.format(end)}"
            }
            else -> "${DATE_AND_TIME_FORMATTER.format(start)} → ${DATE_AND_TIME_FORMATTER.format(end)}"
        }
    }
}
