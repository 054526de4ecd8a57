/*
 * Item with no constructor parameters, whose layout, binding id, title resource and text are fixed
 * at 0 or null.
 */
package dramerex

import com.bravabex.ui.util.databinding.DiffItem

class DrameRexLabel : DiffItem {
    override val dropDownLayoutRes: Int = 0

    val titleRes: Int = 0
    val text: String? = null

    override val dropDownBRId: Int = 0
}
