/*
 * Map-pin helpers: one tells whether a place is not a city, and the other picks a pin drawable for
 * an access-control kind.
 */
package app.places

import com.bravabex.domain.asset.AccessControl
import com.bravabex.domain.places.FullPlaceData
import com.bravabex.domain.places.PlaceType
import com.bravabex.live.R

fun FullPlaceData?.isNonCityPlace(): Boolean = isNonCityType()

fun AccessControl?.pinIconFor(): Int = pinDrawableFor()

/**
 * A null place counts as non-city, since null?.type is null and so differs from TYPE_CITY.
 */
private fun FullPlaceData?.isNonCityType(): Boolean = this?.type != PlaceType.TYPE_CITY

/**
 * A null kind and any kind not listed below fall back to the generic pin.
 */
private fun AccessControl?.pinDrawableFor(): Int = when (this) {
    null -> R.drawable.map_pin_other
    AccessControl.MAS -> R.drawable.map_pin_bluetooth
    AccessControl.CONNECT,
    AccessControl.BADGE,
    AccessControl.NFC,
    AccessControl.RFID -> R.drawable.map_pin_badge
    AccessControl.QR,
    AccessControl.BARCODE -> R.drawable.map_pin_qr
    AccessControl.VALET -> R.drawable.map_pin_vallet
    AccessControl.HANDS_ON_WHEEL -> R.drawable.map_pin_camera
    AccessControl.VOUCHER -> R.drawable.map_pin_voucher
    AccessControl.PIN_CODE -> R.drawable.map_pin_digicode
    else -> R.drawable.map_pin_other
}
