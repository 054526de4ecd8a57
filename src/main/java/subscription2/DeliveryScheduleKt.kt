/*
 * Condenses a product's per-day application hours into a short list of schedule items for display.
 * An always-open product gives a single item. Otherwise days with identical range lists are
 * grouped into one item each. When that grouping gives three or more items, buildSplitSchedule
 * tries to fit the week into one weekday item plus one weekend item, and a null from it falls back
 * to the grouped list.
 */
package subscription2

import com.bravabex.domain.quote.ProductApplicationHours
import java.util.EnumSet
import org.threeten.bp.DayOfWeek
import org.threeten.bp.DayOfWeek.FRIDAY
import org.threeten.bp.DayOfWeek.MONDAY
import org.threeten.bp.DayOfWeek.SATURDAY
import org.threeten.bp.DayOfWeek.SUNDAY
import org.threeten.bp.DayOfWeek.THURSDAY
import org.threeten.bp.DayOfWeek.TUESDAY
import org.threeten.bp.DayOfWeek.WEDNESDAY
import org.threeten.bp.LocalTime
import utils.time.DayLocalTimeRange

val weekdays: EnumSet<DayOfWeek> = EnumSet.of(MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY)

val weekendDays: EnumSet<DayOfWeek> = EnumSet.of(SATURDAY, SUNDAY)

val mondayToSaturday: EnumSet<DayOfWeek> = EnumSet.of(MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY)

internal fun getSchedule(hours: ProductApplicationHours): List<SubscriptionApplicationHoursItem> =
    hours.buildSchedule()

private fun ProductApplicationHours.buildSchedule(): List<SubscriptionApplicationHoursItem> {
    if (isAlwaysOpen) {
        return listOf(SubscriptionApplicationHoursItem(alwaysOpen = true))
    }
    // Days are keyed by their whole range list, so two days share an item only when their lists
    // are equal in content and order; groupBy keeps the Monday-first order for both keys and days.
    val scheduleByDay = listOf(
        MONDAY to monday,
        TUESDAY to tuesday,
        WEDNESDAY to wednesday,
        THURSDAY to thursday,
        FRIDAY to friday,
        SATURDAY to saturday,
        SUNDAY to sunday,
    ).groupBy(
        { it.second },
        { it.first },
    ).filterNot {
        // An empty list marks a closed day, so closed days get no item; a week closed on every day
        // yields an empty schedule.
        it.key.isEmpty()
    }
    val generalHoursSchedule = scheduleByDay.map { (timeRanges, days) ->
        SubscriptionApplicationHoursItem(
            days = days,
            ranges = timeRanges,
        )
    }
    // One or two groups, for example Monday to Friday 8 to 18 plus Saturday 9 to 12, are already
    // compact and are returned as they are.
    if (generalHoursSchedule.size <= 2) {
        return generalHoursSchedule
    }
    val splitHoursSchedule = buildSplitSchedule()
    return splitHoursSchedule ?: generalHoursSchedule
}

// Tries to express the week as one weekday range plus a midnight-to-midnight weekend range.
private fun ProductApplicationHours.buildSplitSchedule(): List<SubscriptionApplicationHoursItem>? {
    // The set holds exactly one non-null value only when Tuesday, Wednesday and Thursday share the
    // same first range; a difference between them, or all three being empty, abandons the split.
    val mainHoursRange = listOf(
        tuesday.firstOrNull(),
        wednesday.firstOrNull(),
        thursday.firstOrNull(),
    ).toSet().singleOrNull() ?: return null
    // Friday only needs a range with the same start, so an earlier Friday close still qualifies,
    // yet the result then shows the main range for Friday.
    if (friday.none { it.start == mainHoursRange.start }) {
        return null
    }
    if (monday.none { it.start == mainHoursRange.start && it.endInclusive == mainHoursRange.endInclusive }) {
        return null
    }
    if (monday.none { it.endInclusive == mainHoursRange.endInclusive }) {
        return null
    }
    // A range whose start equals its end stands for the whole day, and both weekend days must
    // contain this exact range among theirs.
    val weekendRangeStart = LocalTime.MIDNIGHT
    val weekendRange = DayLocalTimeRange(
        weekendRangeStart,
        weekendRangeStart,
    )
    if (saturday.none { it == weekendRange }) {
        return null
    }
    if (sunday.none { it == weekendRange }) {
        return null
    }
    return listOf(
        SubscriptionApplicationHoursItem(
            alwaysOpen = false,
            days = listOf(MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY),
            ranges = listOf(mainHoursRange),
        ),
        SubscriptionApplicationHoursItem(
            alwaysOpen = false,
            days = listOf(SATURDAY, SUNDAY),
            ranges = listOf(weekendRange),
        ),
    )
}
