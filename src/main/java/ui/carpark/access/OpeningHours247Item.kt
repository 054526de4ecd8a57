/*
 * A stateless row that only selects the view_opening_hours_247 layout and its binding id.
 */
package ui.carpark.access

import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

internal class OpeningHours247Item : DiffItem {

    override val dropDownLayoutRes: Int = R.layout.view_opening_hours_247
    override val dropDownBRId: Int = 11
}
