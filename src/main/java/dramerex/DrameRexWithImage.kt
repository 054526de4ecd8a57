/*
 * List item holding a title resource, a subtitle and an image resource, shown with the with-image
 * practical-info layout and binding id 11.
 */
package dramerex

import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

class DrameRexWithImage(
    val titleRes: Int,
    val subtitle: CharSequence,
    val img: Int
) : DiffItem {
    override val dropDownLayoutRes: Int = R.layout.view_practical_info_with_image
    override val dropDownBRId: Int = 11
}
