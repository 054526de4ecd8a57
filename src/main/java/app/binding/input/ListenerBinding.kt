/*
 * DiffItem list entry that wraps a click callback and defaults to the view_car_add layout.
 */
package app.binding.input

import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

class ListenerBinding(
    private val listener: () -> Unit,
    override val dropDownLayoutRes: Int
        = R.layout.view_car_add,
    override val dropDownBRId: Int = 11
): DiffItem {
    fun invokeListener() = listener()
}
