/*
 * Describes one trunk of a parking session for a status row: its start date and time, end time,
 * in-progress flag, status colour and text, optional order label and total duration. clock and
 * durationFormatter are plain constructor parameters used only by initializers. Every value except
 * the colour and the order label is therefore fixed at construction and does not change as time
 * passes.
 */
package app.parking.session

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.bravabex.domain.session.ParkingSessionTrunk
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import app.util.isSameZone
import ui.format.DurationFormatter
import ui.product.productTypeTitle

class ParkingSessionStatusItem(
    private val sessionTrunk: ParkingSessionTrunk,
    clock: Clock,
    durationFormatter: DurationFormatter,
    override val dropDownLayoutRes: Int = R.layout.parking_session_status,
    override val dropDownBRId: Int = 11,
) : DiffItem {

    companion object {
        private val dateFormatter = DateTimeFormatter.ofPattern("dd/MM")
        private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
        private val dayTimeFormatter = DateTimeFormatter.ofPattern("EEE d, HH:mm")
    }

    val startDate = sessionTrunk.start.format(dateFormatter)
    val startTime = sessionTrunk.start.format(timeFormatter)
    /**
     * A null end gives a null endTime. When start.isSameZone(end) is false, the weekday and day of
     * month are shown before the hour and minute; otherwise only the hour and minute are shown.
     */
    val endTime =
        sessionTrunk.end?.run { format(if (!sessionTrunk.start.isSameZone(this)) dayTimeFormatter else timeFormatter) }

    /**
     * A missing end means the trunk is still open. Otherwise it is in progress only while now lies
     * between start and end inclusive, so a trunk starting later than now counts as terminated.
     */
    val inProgress = with(sessionTrunk) {
        when (val endLocal = end) {
            null -> true
            else -> {
                val now = ZonedDateTime.now(clock)
                now >= start && now <= endLocal
            }
        }
    }

    @ColorInt
    fun getStatusColor(context: Context): Int = ContextCompat.getColor(
        context, if (inProgress)
            R.color.semantic_state_valid
        else
            R.color.charter_neutral_700
    )


    @StringRes
    val statusTextRes = if (inProgress) {
        R.string.session_status_in_progress
    } else {
        R.string.session_status_terminated
    }

    /**
     * A label is returned only for a linked order with no on-street details. It prefers the
     * order's own name and falls back to the title string for its product type.
     */
    fun getOrderLabel(context: Context): String? {
        val order = sessionTrunk.linkedOrder
        return if (order != null && (order.onStreetDetails == null)) {
            order.name ?: context.getString(order.type.productTypeTitle())
        } else {
            null
        }
    }


    /**
     * Set only for a trunk that is not in progress, and such a trunk always has an end. For
     * example, a trunk from 10:00 to 11:30 passes a 90-minute Duration to the formatter.
     */
    val duration = if (inProgress) {
        null
    } else sessionTrunk.end?.let {
        durationFormatter.formatDuration(
            Duration.between(
                sessionTrunk.start,
                it
            )
        )
    }

}
