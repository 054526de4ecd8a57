/*
 * Joins plural resource phrases for a Period's years, months, and then weeks or days into one
 * comma-separated string. A zero period gives an empty string.
 */
package ui.format

import android.content.Context
import com.bravabex.live.R
import org.threeten.bp.Period

object PeriodFormatter {

    fun formatPeriod(period: Period, context: Context): CharSequence {
        val periodList: MutableCollection<String> = ArrayList()
        if (period.years > 0) {
            periodList.add(context.resources.getQuantityString(
                R.plurals.common_years,
                period.years,
                period.years
            ))
        }
        if (period.months > 0) {
            periodList.add(context.resources.getQuantityString(
                R.plurals.common_months,
                period.months,
                period.months
            ))
        }
        // Days are shown as weeks only on an exact multiple of seven: 21 days gives 3 weeks, and
        // 10 days gives 10 days. Unlike years and months, negative days also produce a phrase.
        if (period.days != 0) { // For a bigger than week value we may need to transform difference in days to weeks
            if (period.days % 7 == 0) {
                val weeks = period.days / 7
                periodList.add(context.resources.getQuantityString(
                    R.plurals.common_weeks,
                    weeks,
                    weeks
                ))
            } else {
                periodList.add(context.resources.getQuantityString(
                    R.plurals.common_days,
                    period.days,
                    period.days
                ))
            }
        }
        return periodList.joinToString(", ")
    }
}
