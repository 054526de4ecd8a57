/*
 * Turns a date-bearing temporal value into a label: a localized "today" string when it falls on
 * the current date, and a full localized date otherwise.
 */
package ui.format

import android.content.Context
import com.bravabex.live.R
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.temporal.TemporalAccessor

object DateLabelFormatter {
    private val fallbackFormatter = DateTimeFormatter.ofLocalizedDate(
        FormatStyle.FULL
    )

    fun formatDate(accessor: TemporalAccessor, context: Context): String {
        // Throws DateTimeException if the accessor carries no date.
        val date = LocalDate.from(accessor)
        return if (date == LocalDate.now()) {
            context.getString(R.string.a7_today)
        } else {
            fallbackFormatter.format(accessor)
        }
    }
}
