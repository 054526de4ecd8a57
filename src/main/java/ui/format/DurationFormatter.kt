/*
 * Renders a Duration as short day, hour and minute parts read from resources. When the Duration is
 * shorter than one whole minute, it returns a single under-a-minute string instead.
 */
package ui.format

import com.bravabex.data.resource.ResourceProvider
import com.bravabex.live.R
import org.threeten.bp.Duration

class DurationFormatter(private val resources: ResourceProvider) {

    fun formatDuration(duration: Duration): String {
        if (duration.toMinutes() < 1) {
            return resources.getString(R.string.duration_under_minute)
        } else {
            val sb = StringBuilder()
            val hours = duration.toHours()
            // Hours and minutes are taken as remainders, so 26 hours 5 minutes gives days 1, hours
            // 2 and minutes 5, and any seconds are dropped.
            val hoursAfterDayCalculation = hours % 24
            val minutesAfterHoursCalculation = duration.toMinutes() % 60
            if (hours > 23) {
                val days = hours / 24

                sb.append(days)
                sb.append(" ")
                sb.append(resources.getQuantityString(R.plurals.abbrev_day_count, days.toInt()))
                sb.append(" ")
            }

            if (hoursAfterDayCalculation > 0) {
                sb.append(hoursAfterDayCalculation)
                sb.append(" ")
                sb.append(resources.getString(R.string.abbrev_hours))
                sb.append(" ")
            }

            if (minutesAfterHoursCalculation > 0) {
                sb.append(minutesAfterHoursCalculation)
                sb.append(" ")
                sb.append(resources.getString(R.string.abbrev_minutes))
            }

            // Each part ends with a space, so trim removes the last one; for example, exactly 24
            // hours yields only the day part.
            return sb.toString().trim()
        }
    }

}
