/*
 * Backs a data-bound footer row for one parking session. formatDuration measures from the session
 * start to the clock's current time on every call. The shown text only advances when
 * notifyDurationChanged makes the bindings read it again.
 */
package app.parking.session

import androidx.databinding.BaseObservable
import com.bravabex.domain.session.ParkingSession
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime
import ui.format.DurationFormatter

class ParkingSessionFooterItem(
    private val session: ParkingSession,
    private val durationFormatter: DurationFormatter,
    private val clock: Clock,
    override val dropDownLayoutRes: Int = R.layout.parking_session_footer,
    override val dropDownBRId: Int = 11,
) : BaseObservable(), DiffItem{

    fun formatDuration(): String {
        val d = Duration.between(session.startTime, ZonedDateTime.now(clock))
        return durationFormatter.formatDuration(d)
    }

    /**
     * Evaluated once at construction; isOngoing() returns this stored value rather than reading
     * the session again.
     */
    private val isOngoing = !session.hasNoSubscription
    fun isOngoing() = isOngoing

    // Data binding property id of the duration
    fun notifyDurationChanged() = notifyPropertyChanged(13)
}
