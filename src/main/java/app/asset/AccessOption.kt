/*
 * Closed set of access choices for an asset, each exposing its AccessControl, or null for
 * NoAccessOption.
 */
package app.asset

import com.bravabex.domain.asset.AccessControl

sealed interface AccessOption {
    val access: AccessControl?

    object NoAccessOption : AccessOption {
        override val access: AccessControl? = null
    }

    class AccessControlOption(
        override val access: AccessControl
    ) : AccessOption

    object PinCodeOption : AccessOption {
        override val access: AccessControl = AccessControl.PIN_CODE
    }
}
