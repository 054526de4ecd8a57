/*
 * Wraps one access control as a row for the view_access_control layout, copying its description,
 * wired icon and title resource ids when the row is built.
 */
package ui.carpark.access

import com.bravabex.domain.asset.AccessControl
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

class AccessControlItem(
    accessControl: AccessControl,
    override val dropDownLayoutRes: Int = R.layout.view_access_control,
    override val dropDownBRId: Int = 11
) : DiffItem {

    val descriptionRes = accessControl.descriptionRes
    val iconRes = accessControl.wiredIconRes
    val titleRes = accessControl.titleRes
}
