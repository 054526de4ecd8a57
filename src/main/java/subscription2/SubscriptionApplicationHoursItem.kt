package subscription2

import android.content.Context
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.format.TextStyle
import utils.time.DayLocalTimeRange

class SubscriptionApplicationHoursItem(
    private val alwaysOpen : Boolean = false,
    private val days: List<DayOfWeek> = emptyList(),
    private val ranges: List<DayLocalTimeRange> = emptyList(),
    layout: Int = R.layout.view_product_application_hours_item,
    // Data binding variable id of the item
    variable: Int = 11,
) : DiffItem {

    override val dropDownLayoutRes: Int = layout

    override val dropDownBRId: Int = variable

    /**
     * Get the application hours text for the product.
     * If the product is always open, this method will return null.
     * @param context The context to retrieve the string resources.
     * @return The application hours text or null if the product is always open.
     */
    fun getApplicationHoursText(context: Context) : String? {
        // Always-open products have no hours text; callers must handle the null.
        if(alwaysOpen) return null
        // One line per range, joined by newlines; an empty range list gives an empty string.
        return ranges.map { range ->
            when {
                // A range from 00:00 to 00:00 is read as the whole day, e.g. 00:00–00:00 shows the
                // 24/24 text instead of "from 00:00 to 00:00".
                range.isFullDay() -> context.getString(R.string.subscription_application_hours_24_24)
                else -> context.getString(
                    R.string.offer_picker_from_time_to_time,
                    range.start.format(timeFormatter),
                    range.endInclusive.format(timeFormatter)
                )
            }
        }.joinToString(separator = "\n")
    }

    /**
     * Get the days text for the product.
     * If the product is always open, this method returns the 24/7 text.
     *
     * @param context The context to retrieve the string resources.
     * @return The days text.
     */
    fun getDaysText(context: Context): String {
        if (alwaysOpen) {
            return context.getString(R.string.product_application_hours_24_7)
        }
        // The size checks come first so only an exact set matches a label: six days including
        // Sunday are not labelled Monday to Saturday. Duplicate days would break these counts.
        return when {
            (days.size == 7) -> context.getString(R.string.subscription_application_hours_all_days)
            (days.size == 6 && days.containsAll(mondayToSaturday))  -> context.getString(R.string.subscription_application_hours_mon_sat)
            (days.size == 5 && days.containsAll(weekdays))  -> context.getString(R.string.subscription_application_hours_week_days)
            (days.size == 2 && days.containsAll(weekendDays))  -> context.getString(R.string.subscription_application_hours_weekend_days)
            else -> {
                // Any other set falls back to full day names in the device locale, in list order.
                val locale = Locale.getDefault()
                days.joinToString(separator = ", ") { day ->
                    day.getDisplayName(TextStyle.FULL, locale)
                }
            }
        }
    }

    private fun DayLocalTimeRange.isFullDay(): Boolean {
        return start.hour == 0 &&
                start.minute == 0 &&
                endInclusive.hour == 0 &&
                endInclusive.minute == 0
    }

    companion object {
        /**
         * Short localized time style, shared by all items.
         */
        private val timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
    }
}
