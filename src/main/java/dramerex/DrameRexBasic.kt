/*
 * List item pairing a title resource with text, shown with the basic practical-info layout and
 * binding id 11.
 */
package dramerex

import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

class DrameRexBasic(
    val titleRes: Int,
    val text: CharSequence
) : DiffItem {
    override val dropDownLayoutRes: Int = R.layout.view_practical_info_basic_text
    override val dropDownBRId: Int = 11
}
