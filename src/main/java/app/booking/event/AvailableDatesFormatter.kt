/*
 * Turns a quote's available-dates value into one display string. A sliding window becomes a
 * formatted duration, a daily fixed range becomes start and end times, and a weekly fixed range
 * becomes start and end weekday-and-time. A null input, any other subtype or any other regularity
 * gives "---".
 */
package app.booking.event

import android.content.Context
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.quote.FixedRangeAvailableDates
import com.bravabex.domain.quote.FixedRangeRegularity
import com.bravabex.domain.quote.QuoteAvailableDates
import com.bravabex.domain.quote.SlidingAvailableDates
import com.bravabex.live.R
import ui.format.DurationFormatter

object AvailableDatesFormatter {

    @JvmStatic
    fun formatAvailableDates(context: Context, availableDates: QuoteAvailableDates?) : String {
        val durationFormatter = DurationFormatter(ResourceProvider(context))
        return if (availableDates is SlidingAvailableDates) {
            context.getString(
                    R.string.offer_picker_fixed_duration,
                    durationFormatter.formatDuration(availableDates.duration))
        } else if (availableDates is FixedRangeAvailableDates){
            if (availableDates.regularity == FixedRangeRegularity.DAILY) {
                // Only the first range is shown. With an empty ranges list, both values are null
                // and are passed to getString as null arguments.
                val startTime = availableDates.ranges.firstOrNull()?.first?.format(timeFormatter)
                val endTime = availableDates.ranges.firstOrNull()?.second?.format(timeFormatter)
                context.getString(R.string.offer_picker_from_time_to_time, startTime, endTime)
            } else if (availableDates.regularity == FixedRangeRegularity.WEEKLY) {
                val startDate = availableDates.ranges.firstOrNull()?.first?.format(dayTimeFormatter)
                val endDate = availableDates.ranges.firstOrNull()?.second?.format(dayTimeFormatter)
                context.getString(R.string.offer_picker_from_date_to_date, startDate, endDate)
            } else "---"
        } else "---"
    }
}
