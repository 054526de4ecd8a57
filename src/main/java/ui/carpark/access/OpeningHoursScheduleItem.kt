/*
 * A row for the view_opening_hours_with_schedule layout that holds a list of opening hours and
 * passes that same list to the callback whenever click() is called.
 */
package ui.carpark.access

import com.bravabex.domain.asset.OpeningHours
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

internal class OpeningHoursScheduleItem(
        private val list: List<OpeningHours>,
        private val onClick: (List<OpeningHours>) -> Unit
) : DiffItem {

    override val dropDownLayoutRes: Int = R.layout.view_opening_hours_with_schedule
    override val dropDownBRId: Int = 11

    fun click() { onClick(list) }
}
