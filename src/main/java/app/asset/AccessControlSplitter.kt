/*
 * Picks the two access options to show for an asset from its access controls, in a fixed priority:
 * a principal control, then a combined PIN code option when QR and PIN_CODE are both present, then
 * PIN_CODE, then QR, then any leftover control. Each chosen control is removed from a working set
 * so it is never offered twice, and NoAccessOption fills slots when controls run out.
 */
package app.asset

import app.util.removeFirstMatching
import com.bravabex.domain.asset.AccessControl

fun List<AccessControl>.splitAccessControls(): Pair<AccessOption, AccessOption> {

    // toMutableSet collapses duplicate controls and keeps the list's order, so leftover controls
    // are taken in input order.
    val accessControls = toMutableSet()
    val accessOptions = ArrayList<AccessOption>()

    val principal =
        accessControls.removeFirstMatching { it.isPrincipal }

    if (principal != null) {
        accessOptions.add(principal.toAccessOption())
    }

    // QR and PIN code together are offered as a single PIN code option
    if (accessControls.contains(AccessControl.QR) && accessControls.contains(AccessControl.PIN_CODE)) {
        accessControls.remove(AccessControl.QR)
        accessControls.remove(AccessControl.PIN_CODE)
        accessOptions.add(AccessOption.PinCodeOption)
    }

    val pin =
        accessControls.removeFirstMatching { it == AccessControl.PIN_CODE }

    if (pin != null) {
        accessOptions.add(pin.toAccessOption())
    }

    val qr =
        accessControls.removeFirstMatching { it == AccessControl.QR }

    if (qr != null) {
        accessOptions.add(qr.toAccessOption())
    }

    // These last two steps always append an entry, even when the set is empty, which guarantees
    // the list holds at least two options.
    val navigation =
        accessControls.removeFirstMatching { true }

    accessOptions.add(navigation.toAccessOption())

    val notFound =
        accessControls.removeFirstMatching { true }

    accessOptions.add(notFound.toAccessOption())

    // Options past the first two are dropped. For example, [QR, PIN_CODE, X] with no principal
    // gives PinCodeOption and AccessControlOption(X).
    return accessOptions[0] to accessOptions[1]
}

private fun AccessControl?.toAccessOption(): AccessOption {
    return if (this != null) {
        AccessOption.AccessControlOption(this)
    } else {
        AccessOption.NoAccessOption
    }
}
