/*
 * Maps a quote's unavailability reason to the string resource for the error message shown to the
 * user.
 */
package app.booking.proposal

import androidx.annotation.StringRes
import com.bravabex.domain.quote.UnavailabilityReason
import com.bravabex.live.R

/**
 * Reasons without their own branch fall back to the generic unknown-error string.
 */
@StringRes
fun UnavailabilityReason.errorMessageResId() = when (this) {
    UnavailabilityReason.INVENTORY_EXHAUSTED -> R.string.booking_error_inventory_exhausted
    UnavailabilityReason.RESERVATION_PERIOD_TOO_SHORT -> R.string.booking_quote_error_too_short
    UnavailabilityReason.RESERVATION_PERIOD_TOO_LONG -> R.string.booking_quote_error_too_long
    UnavailabilityReason.RESERVATION_START_TOO_EARLY -> R.string.booking_quote_error_too_early
    UnavailabilityReason.RESERVATION_END_TOO_LATE -> R.string.booking_quote_error_too_late
    else -> R.string.booking_quote_error_unknown
}
