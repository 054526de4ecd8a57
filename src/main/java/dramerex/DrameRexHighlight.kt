/*
 * List item carrying optional text, shown with the highlight-block layout and binding id 11.
 */
package dramerex

import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

class DrameRexHighlight(val text: String?): DiffItem {
    override val dropDownLayoutRes: Int
        = R.layout.view_practical_info_highlight_block
    override val dropDownBRId: Int = 11
}
