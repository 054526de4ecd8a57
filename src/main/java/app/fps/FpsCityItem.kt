/*
 * Wraps a fine city as a data-binding list item that exposes the city's name and passes the city's
 * id, not its name, to the click callback.
 */
package app.fps

import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import fines.City

class FpsCityItem(
    private val city: City,
    private val onClick: (String) -> Unit,
    layout: Int = R.layout.view_fps_city,
    // Data binding variable id of the item
    variable: Int = 11,
) : DiffItem {

    override val dropDownLayoutRes: Int = layout

    override val dropDownBRId: Int = variable

    val cityName = city.name

    fun onItemClick() {
        onClick(city.id)
    }
}
