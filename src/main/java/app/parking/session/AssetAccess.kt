package app.parking.session

import app.asset.AccessOption
import com.bravabex.domain.asset.AccessControl
import com.bravabex.domain.order.OrderAsset

/**
 * Get the access method to a parking spot. Gates controlled by MAS offer no QR or PIN option.
 */
fun toAccessMethod(asset: OrderAsset): AccessOption {
    return asset.resolveAccessMethod()
}

private fun OrderAsset.resolveAccessMethod(): AccessOption {
    // MAS wins over every other control: an asset with MAS plus QR or PIN still gets no option.
    if (this.summary.accessModes.contains(AccessControl.MAS)) {
        return AccessOption.NoAccessOption
    }
    val supportsQr = this.summary.accessModes.contains(AccessControl.QR)
    val supportsPin = this.summary.accessModes.contains(AccessControl.PIN_CODE)
    return when {
        // With both PIN and QR, the combined PIN option is chosen rather than either single one.
        supportsPin && supportsQr -> AccessOption.PinCodeOption
        supportsPin -> AccessOption.AccessControlOption(AccessControl.PIN_CODE)
        supportsQr ->  AccessOption.AccessControlOption(AccessControl.QR)
        else -> AccessOption.NoAccessOption
    }
}
