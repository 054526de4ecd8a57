/*
 * Maps each AccessControl value to its string and drawable resource ids, and sets the order in
 * which modes are listed. descriptionRes, iconRes and titleRes name every case with no else
 * branch, so a value added to the enum must be mapped in each of them. wiredIconRes falls back to
 * a generic icon through else. sortComparator ranks modes by sortOrder.
 */
package ui.carpark.access

import com.bravabex.domain.asset.AccessControl
import com.bravabex.live.R

val AccessControl.descriptionRes: Int get() = when (this) {
    AccessControl.HANDS_ON_WHEEL -> R.string.a30_accessMode_LPR_desc
    AccessControl.MAS -> R.string.a30_accessMode_MAS_desc
    AccessControl.BADGE -> R.string.access_badge_desc
    AccessControl.BARCODE -> R.string.access_barcode_desc
    AccessControl.BIKE_PLACES -> R.string.a30_accessMode_BK_desc
    AccessControl.CONNECT -> R.string.access_connect_desc
    AccessControl.NFC -> R.string.access_nfc_desc
    // OTHER points at the same string as HANDS_ON_WHEEL, so editing that string changes both
    // descriptions.
    AccessControl.OTHER -> R.string.a30_accessMode_LPR_desc
    AccessControl.PIN_CODE -> R.string.access_pin_code_desc
    AccessControl.QR -> R.string.a30_accessMode_QR_desc
    AccessControl.RFID -> R.string.access_rfid_desc
    AccessControl.VALET -> R.string.access_valet_desc
    AccessControl.VOUCHER -> R.string.a30_accessMode_VOUCHER_desc
}

val AccessControl.iconRes: Int get() = when (this) {
    AccessControl.HANDS_ON_WHEEL -> R.drawable.lpr_icon

    // Several modes share one drawable here, so changing a shared icon changes it for every mode
    // in its group.
    AccessControl.MAS,
    AccessControl.CONNECT ->
        R.drawable.ic_access_bluetooth_dark

    AccessControl.RFID,
    AccessControl.NFC,
    AccessControl.BADGE ->
        R.drawable.ic_access_badge_dark

    AccessControl.QR ->
        R.drawable.ic_access_qrcode_dark

    AccessControl.PIN_CODE,
    AccessControl.BARCODE ->
        R.drawable.ic_access_digicode_dark

    AccessControl.VOUCHER ->
        R.drawable.ic_access_voucher_dark

    AccessControl.VALET ->
        R.drawable.ic_access_vallet_dark

    AccessControl.BIKE_PLACES ->
        R.drawable.ic_bike

    AccessControl.OTHER ->
        R.drawable.ic_access_other_dark
}

val AccessControl.titleRes: Int get() = when (this) {
    AccessControl.HANDS_ON_WHEEL -> R.string.access_bravabex
    AccessControl.MAS -> R.string.access_bluetooth
    AccessControl.CONNECT -> R.string.access_connect
    AccessControl.BADGE -> R.string.access_badge
    AccessControl.QR -> R.string.access_qr_code
    AccessControl.PIN_CODE -> R.string.access_pin_code
    AccessControl.VOUCHER -> R.string.access_voucher
    AccessControl.BARCODE -> R.string.access_barcode
    AccessControl.NFC -> R.string.access_nfc
    AccessControl.RFID -> R.string.access_rfid
    AccessControl.VALET -> R.string.access_valet
    AccessControl.OTHER -> R.string.access_bravabex
    AccessControl.BIKE_PLACES -> R.string.access_bike
}

/**
 * Only seven modes have their own wired icon; CONNECT, BARCODE, NFC, RFID, VALET and OTHER all
 * take the else icon.
 */
val AccessControl.wiredIconRes: Int get() = when (this) {
    AccessControl.HANDS_ON_WHEEL -> R.drawable.ic_access_camera_wired

    AccessControl.MAS -> R.drawable.ic_access_bluetooth_wired

    AccessControl.BADGE -> R.drawable.ic_access_badge_wired

    AccessControl.QR -> R.drawable.ic_access_qrcode_wired

    AccessControl.PIN_CODE -> R.drawable.ic_access_digicode_wired

    AccessControl.VOUCHER -> R.drawable.ic_access_voucher_wired

    AccessControl.BIKE_PLACES -> R.drawable.ic_bike

    else -> R.drawable.ic_access_other_wired
}

// Lower values are listed first.
private fun AccessControl.sortOrder(): Int = when (this) {
    // Values are grouped as 1–3, 10, 20–26, 30 and 50, so a new mode can take an unused number
    // inside its group without renumbering the others.
    AccessControl.HANDS_ON_WHEEL -> 1
    AccessControl.MAS -> 2
    AccessControl.CONNECT -> 3

    AccessControl.BADGE -> 10

    AccessControl.QR -> 20
    AccessControl.PIN_CODE -> 21
    AccessControl.VOUCHER -> 22
    AccessControl.BARCODE -> 23
    AccessControl.NFC -> 24
    AccessControl.RFID -> 25
    AccessControl.VALET -> 26

    AccessControl.BIKE_PLACES -> 30
    AccessControl.OTHER -> 50
}

/**
 * Subtracting ranks is safe from overflow because every rank is between 1 and 50. For example, QR
 * (20) against MAS (2) gives 18, so MAS sorts first. Equal modes give 0, and sortedWith is stable,
 * so duplicates keep their input order.
 */
val sortComparator: Comparator<AccessControl>
    get() = Comparator { a1, a2 -> a1.sortOrder() - a2.sortOrder() }
