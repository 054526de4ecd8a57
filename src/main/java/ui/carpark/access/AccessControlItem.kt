package ui.carpark.access

import com.bravabex.domain.asset.AccessControl
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

/**
 * One row of the access mode list; the icon is the wired variant, not the one used for the primary
 * mode.
 */
class AccessControlItem(
    accessControl: AccessControl,
    val layout: Int = R.layout.view_access_control,
    val variable: Int = 11
) : DiffItem {
    override val dropDownLayoutRes: Int get() = layout
    override val dropDownBRId: Int get() = variable

    val descriptionRes = accessControl.descriptionRes
    val iconRes = accessControl.wiredIconRes
    val titleRes = accessControl.titleRes
}
