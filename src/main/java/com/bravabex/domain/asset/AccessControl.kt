/*
 * Ways of getting into an asset, each flagged by whether the app opens it and whether it is
 * principal.
 */
package com.bravabex.domain.asset

import androidx.annotation.Keep

@Keep
enum class AccessControl(val isOpenedFromApp: Boolean, val isPrincipal: Boolean) {
    HANDS_ON_WHEEL(isOpenedFromApp = false, isPrincipal = true),
    QR(isOpenedFromApp = false, isPrincipal = false),
    PIN_CODE(isOpenedFromApp = false, isPrincipal = false),
    VOUCHER(isOpenedFromApp = false, isPrincipal = true),
    BIKE_PLACES(isOpenedFromApp = false, isPrincipal = true),
    BARCODE(isOpenedFromApp = false, isPrincipal = false),
    NFC(isOpenedFromApp = false, isPrincipal = false),
    RFID(isOpenedFromApp = false, isPrincipal = false),
    VALET(isOpenedFromApp = false, isPrincipal = true),
    BADGE(isOpenedFromApp = false, isPrincipal = true),
    /**
     * Only MAS and CONNECT have isOpenedFromApp set to true.
     */
    MAS(isOpenedFromApp = true, isPrincipal = true),
    CONNECT(isOpenedFromApp = true, isPrincipal = true),
    OTHER(isOpenedFromApp = false, isPrincipal = false);
}
