/*
 * Row for a quote that cannot be booked. Its unavailability reason picks the layout, the message
 * resource and the message arguments. The arguments are worked out once at construction from the
 * optional reservation rules, which are read then and not kept. A click only calls the callback.
 */
package app.booking.proposal

import com.bravabex.domain.quote.ReservationRules
import com.bravabex.domain.quote.UnavailabilityReason
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import ui.format.DurationFormatter
import org.threeten.bp.Duration

class UnavailableProposalItem(
    reservationRules: ReservationRules?,
    private val durationFormatter: DurationFormatter,
    private val unavailabilityReason: UnavailabilityReason,
    private val onUnvailableCarPark: () -> Unit,
    override val dropDownBRId: Int = 11
) : DiffItem {

    override val dropDownLayoutRes: Int
        get() {
            // INVENTORY_EXHAUSTED gets its own layout; every other reason, UNKNOWN included,
            // shares one.
            return when(unavailabilityReason) {
                UnavailabilityReason.INVENTORY_EXHAUSTED -> R.layout.view_booking_unavailable_proposal_inventory
                else -> R.layout.view_booking_unavailable_proposal_other_cases
            }
        }

    // Message binding
    val messageId: Int = unavailabilityReason.errorMessageResId()
    /**
     * Only the three duration reasons get an argument, each taken from its matching rule. For
     * example, RESERVATION_PERIOD_TOO_LONG uses maxReservationDuration and
     * RESERVATION_START_TOO_EARLY uses minPeriodBeforeReservation. All other reasons have no
     * arguments.
     */
    val messageArgs: Array<Any> = when (unavailabilityReason) {
        UnavailabilityReason.INVENTORY_EXHAUSTED -> arrayOf()
        UnavailabilityReason.RESERVATION_PERIOD_TOO_SHORT -> {
            formatMinPeriod(reservationRules?.minReservationDuration ?: null)
        }
        UnavailabilityReason.RESERVATION_PERIOD_TOO_LONG -> {
            formatMinPeriod(reservationRules?.maxReservationDuration ?: null)
        }
        UnavailabilityReason.RESERVATION_START_TOO_EARLY -> {
            formatMinPeriod(reservationRules?.minPeriodBeforeReservation  ?: null)
        }
        else -> arrayOf()
    }

    /**
     * A missing rule set or duration becomes "-", so the message still receives exactly one
     * argument.
     */
    private fun formatMinPeriod(minPeriodBeforeReservation: Duration?) =
        if (minPeriodBeforeReservation == null) arrayOf<Any>("-")
        else arrayOf<Any>(durationFormatter.formatDuration(minPeriodBeforeReservation))

    fun onClick() {
        onUnvailableCarPark()
    }

}
