package ui.carpark.access

import com.bravabex.data.resource.ResourceProvider
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.format.TextStyle
import text.trimmedOrEmpty
import utils.time.DayLocalTimeRange

internal data class OpeningHoursViewModel(
    val day: DayOfWeek,
    val openingHours: List<DayLocalTimeRange>,
    val resourceProvider: ResourceProvider,
    override val dropDownLayoutRes: Int = R.layout.view_opening_hours_raw,
    override val dropDownBRId: Int = 11
) : DiffItem {

    /**
     * Uses the device locale at construction, so a later locale change needs a new item.
     */
    val dayName: String = day.getDisplayName(TextStyle.FULL, Locale.getDefault()).trimmedOrEmpty()

    /**
     * Example: two ranges give "08:00 - 12:00, 14:00 - 18:00" in a 24-hour locale; an empty list
     * shows the closed text.
     */
    val hoursSummary: String = if (openingHours.isNotEmpty())
        openingHours.joinToString(", ") { it.start.format(timeFormatter) + " - " + it.endInclusive.format(timeFormatter) }
        else resourceProvider.getString(R.string.common_closed)

    companion object {

        // Shared and built once, so the time style follows the locale in effect when the class is
        // first loaded.
        val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
    }
}
