/*
 * The start date and time are formatted once, in the device's zone and localized styles; only the
 * elapsed time changes afterwards. The elapsed time is computed at construction and then once a
 * minute from the given clock while a startTicking subscription lives. flagEnabled tells whether
 * ticking is running.
 */
package detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.live.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import ui.format.DurationFormatter
import java.util.concurrent.TimeUnit

/**
 * When a session started and how long it has been running, kept current once ticking.
 */
class DetailViewModel(
    private val startTime: Instant,
    resourceProvider: ResourceProvider,
    private val clock: Clock,
    private val tickingScheduler: Scheduler
) {
    private val durationFormatter = DurationFormatter(resourceProvider)
    /**
     * Fixed at construction, so a later change of the device's time zone does not move the shown
     * date and time.
     */
    private val start = startTime.atZone(ZoneId.systemDefault())

    val title = ObservableField(resourceProvider.getString(R.string.session_status_in_progress))
    val date = ObservableField(start.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)))
    val time = ObservableField(start.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)))
    val hours = ObservableField<String>()
    val note = ObservableField<String>()
    val flagEnabled = ObservableBoolean(false)

    init {
        // Fills in the elapsed time at once, so the screen does not wait a minute for it.
        tick()
    }

    private fun tick() {
        // Measured against the injected clock, so a fixed clock gives fixed values; a start 90
        // minutes before clock.instant() formats a 90-minute duration.
        hours.set(durationFormatter.formatDuration(Duration.between(startTime, clock.instant())))
    }

    /** Refreshes the elapsed time every minute until disposed. */
    fun startTicking(): Disposable {
        flagEnabled.set(true)
        // The first tick comes one minute after subscription, not at once, and ticks run on
        // tickingScheduler. doFinally clears the flag when the subscription is disposed or ends.
        // Each call starts its own interval, and the caller owns the returned Disposable.
        return Observable.interval(1, TimeUnit.MINUTES, tickingScheduler)
            .doFinally { flagEnabled.set(false) }
            .subscribe { tick() }
    }
}
