/*
 * Item whose text, layout and binding id are fixed at null or 0.
 */
package dramerex

import com.bravabex.ui.util.databinding.DiffItem

class DrameRexTextOnly : DiffItem {
    val text: String? = null
    override val dropDownBRId: Int = 0
    override val dropDownLayoutRes: Int = 0
}
