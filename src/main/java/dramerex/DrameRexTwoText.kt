/*
 * Item with no constructor parameters, whose layout, binding id, title resource, text and subtitle
 * are all fixed at 0 or null.
 */
package dramerex

import com.bravabex.ui.util.databinding.DiffItem

class DrameRexTwoText : DiffItem {
    override val dropDownLayoutRes: Int = 0

    val titleRes: Int = 0
    val text: CharSequence? = null
    val subtitle: CharSequence? = null

    override val dropDownBRId: Int = 0
}
