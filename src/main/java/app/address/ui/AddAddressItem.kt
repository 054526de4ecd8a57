/*
 * List item that renders the add-address drop-down layout and runs the supplied callback when
 * clicked. Its two diff checks defer to the DiffItem defaults.
 */
package app.address.ui

import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

class AddAddressItem(
    private val onClick: () -> Unit,
    override val dropDownLayoutRes: Int = R.layout.view_add_address,
    // Data-binding variable id of the item
    override val dropDownBRId: Int = 11
) : DiffItem {
    fun click() = onClick()

    override fun areItemsTheSame(other: DiffItem): Boolean = super.areItemsTheSame(other)

    override fun areContentsTheSame(other: DiffItem): Boolean = super.areContentsTheSame(other)
}
