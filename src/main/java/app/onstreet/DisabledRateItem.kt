/*
 * Describes a rate entry shown as disabled, by its name, through the shared DiffItem data-binding
 * list layout.
 */
package app.onstreet

import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

class DisabledRateItem(
    val name: String,
    override val dropDownLayoutRes: Int = R.layout.view_rate_item_disable,
    // data-binding variable id
    override val dropDownBRId: Int = 11
) : DiffItem
