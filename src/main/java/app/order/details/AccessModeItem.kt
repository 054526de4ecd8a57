/*
 * Holds the display values and callbacks for a principal and a secondary access mode, deriving
 * label and icon resources from the given AccessControl values once, at construction. The view
 * reads the has...Action flags to decide whether to offer each action, and the invoke and on
 * methods forward taps to the stored lambdas.
 */
package app.order.details

import com.bravabex.domain.asset.AccessControl
import com.bravabex.live.R
import ui.carpark.access.iconRes
import ui.carpark.access.titleRes

class AccessModeItem(
    val pedestrianCode: String?,
    principalAccessMode: AccessControl?,
    secondaryAccessMode: AccessControl?,
    private val principalAccessAction: (() -> Unit)?,
    private val secondaryAccessAction: (() -> Unit)?,
    private val gotoCarPark: () -> Unit,
    private val showMoreInfo: () -> Unit,
) {
    val principalLabelRes: Int? = principalAccessMode?.titleRes
    val principalIconRes: Int? = principalAccessMode?.iconRes
    val hasPrincipalAction: Boolean = principalAccessAction != null

    /**
     * When the secondary mode is QR, both its label and its title switch to barrier strings; any
     * other value, null included, uses the mode's own titleRes and the generic secondary heading.
     */
    val secondaryLabelRes: Int? = when (secondaryAccessMode) {
        AccessControl.QR -> R.string.barrier_doesnt_open
        else -> secondaryAccessMode?.titleRes
    }
    val secondaryTitleRes = when (secondaryAccessMode) {
        AccessControl.QR -> R.string.account_vehicle_open_gates
        else -> R.string.secondary_access_mode
    }
    val secondaryIconRes: Int? = secondaryAccessMode?.iconRes
    val hasSecondaryAction: Boolean = secondaryAccessAction != null

    fun invokePrincipalAction() { principalAccessAction?.invoke() }
    fun onGotoCarPark() = gotoCarPark()
    fun invokeSecondaryAction() { secondaryAccessAction?.invoke() }
    fun onShowMoreInfo() = showMoreInfo()
}
