/*
 * Picks the single largest unit of a Period to phrase a per-unit suffix, and exposes whether a
 * Price amount has a fractional part.
 */
package ui.format

import android.content.Context
import com.bravabex.domain.price.Price
import com.bravabex.live.R
import org.threeten.bp.Period
import kotlin.math.floor

fun Period.denominator(context: Context) = buildDenominator(context)

val Price.hasFractionalPart
    get() = isFractional()

private fun Price.isFractional(): Boolean {
    return !(floor(amount) == amount)
}

private fun Period.buildDenominator(context: Context): String {
    // Twelve or more months count as years, and any year wins outright, so one year and three
    // months yields the years phrase for 1.
    val years = this.years + this.months / 12
    if (years > 0) {
        return context.resources.getQuantityString(
            R.plurals.common_years_denominator,
            years,
            years
        )
    }
    val months = this.months
    if (months > 0) {
        return context.resources.getQuantityString(
            R.plurals.common_months_denominator,
            months,
            months
        )
    }
    // Weeks are used only for a nonzero multiple of seven days: 14 days gives 2 weeks, while 10
    // days stays as days.
    val weeks = if (days != 0 && days % 7 == 0) {
        days / 7
    } else {
        0
    }
    if (weeks > 0) {
        return context.resources.getQuantityString(
            R.plurals.common_weeks_denominator,
            weeks,
            weeks
        )
    }
    return context.resources.getQuantityString(
        R.plurals.common_days_denominator,
        days,
        days
    )
}
