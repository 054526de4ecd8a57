/*
 * Builds the pollution notice text for a city from one or two dates, and forwards the policy title
 * and description to a callback when the policy is tapped. The text is computed once, at
 * construction.
 */
package app.onstreet

import com.bravabex.data.resource.ResourceProvider
import com.bravabex.live.R
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class OnStreetPollutionDescription(
    private val resourceProvider: ResourceProvider,
    private val cityName: String,
    private val firstDay: LocalDate,
    private val secondDay: LocalDate?,
    private val policyTitle: String,
    private val policyDescripton: String,
    private val onTrafficTicketTouch: (policy: String, description: String) -> Unit
) {

    private val firstDayText = firstDay.format(DATE_FORMAT)
    private val secondDayText = secondDay?.format(DATE_FORMAT)

    /**
     * With a second day, the two-day string gets the city, first date and second date; without
     * one, the single-day string gets only the city and first date.
     */
    val description: String = if (secondDayText != null) {
        resourceProvider.getString(
            R.string.onstreet_pollution_days_description,
            cityName,
            firstDayText,
            secondDayText
        )
    } else {
        resourceProvider.getString(
            R.string.onstreet_pollution_day_description,
            cityName,
            firstDayText
        )
    }

    fun onPolicyClick() {
        onTrafficTicketTouch(policyTitle, policyDescripton)
    }

    companion object {
        /**
         * Long localized date style, shared by all instances.
         */
        private val DATE_FORMAT = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
    }
}
