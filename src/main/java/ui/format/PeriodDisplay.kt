package ui.format

import android.content.Context
import org.threeten.bp.Period

class PeriodDisplay(private val context: Context) {

    /**
     * Generates text to describe a period in terms of years, months, weeks and days.
     */
    fun formatPeriod(period: Period): CharSequence {
        // Instance form for callers holding a Context-bound object; it delegates unchanged.
        return Companion.formatPeriod(period, context)
    }

    companion object {
        /**
         * Kept as a companion function for static-style callers.
         */
        fun formatPeriod(period: Period, context: Context): CharSequence {
            return PeriodFormatter.formatPeriod(period, context)
        }
    }
}
