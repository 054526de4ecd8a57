/*
 * Combines days, hours and minutes NumberPickers from an inflated layout into one Duration held
 * between minDuration and maxDuration. configureUnits hides the pickers for units not offered and
 * sets each picker's range. Every picker change posts clampDuration to the main looper. It reads
 * the summed duration, pushes it back into bounds through the duration setter, and shows the
 * max-reached view only at the upper limit.
 */
package app.binding.input

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import androidx.constraintlayout.widget.ConstraintLayout
import com.bravabex.live.R
import org.threeten.bp.Duration
import org.threeten.bp.temporal.ChronoUnit
import java.util.concurrent.atomic.AtomicBoolean

/** Custom view showing a duration picker */
internal class DurationPicker(
    context: Context,
    private val minDuration: Duration,
    private val maxDuration: Duration,
    availableTimeUnits: Collection<ChronoUnit>
) : ConstraintLayout(context), NumberPicker.OnValueChangeListener {
    private val daysPicker: NumberPicker
    private val hoursPicker: NumberPicker
    private val minutesPicker: NumberPicker
    private val daysLabel: View
    private val hoursLabel: View
    private val minutesLabel: View
    private val maxDurationReachedView: View
    private val mainHandler: Handler
    /**
     * Guards clampDuration: while one clamp is running, another call returns without touching the
     * pickers.
     */
    private val updatePending: AtomicBoolean
    var duration: Duration
        get() {
            // Hidden pickers still count: their value is added even after configureUnits set them
            // to GONE.
            val days = daysPicker.value
            val hours = hoursPicker.value
            val minutes = minutesPicker.value
            return Duration.ofDays(days.toLong()).plus(Duration.ofHours(hours.toLong()))
                .plus(Duration.ofMinutes(minutes.toLong()))
        }
        set(value) {
            // Splits the value across the pickers using remainders. For example, 27 h 5 min gives
            // days 1, hours 27 % 24 = 3 and minutes 1625 % 60 = 5.
            daysPicker.value = value.toDays().toInt()
            hoursPicker.value = (value.toHours() % 24).toInt()
            minutesPicker.value = (value.toMinutes() % 60).toInt()
        }

    /**
     * Reads the combined duration, so a change in any one picker is checked against the bounds as
     * a whole.
     */
    private fun clampDuration() {
        // We are editing the view so set the flags
        if (updatePending.compareAndSet(false, true)) {
            // Clamp
            if (duration < minDuration) {
                duration = minDuration
                maxDurationReachedView.visibility = View.INVISIBLE
            } else if (duration >= maxDuration) {
                // Equal to maxDuration also counts as the limit, so the indicator shows at
                // equality too.
                duration = maxDuration
                maxDurationReachedView.visibility = View.VISIBLE
            } else {
                maxDurationReachedView.visibility = View.INVISIBLE
            }

            // We are done editing the view so unset the flags
            updatePending.set(false)
        }
    }

    /**
     * The days range runs from whole days of min to whole days of max. Since toDays truncates, a
     * min of 36 h gives a minimum of 1.
     */
    private fun configureUnits(
        min: Duration,
        max: Duration,
        units: Collection<ChronoUnit>
    ) {
        // Units
        if (!units.contains(ChronoUnit.DAYS)) {
            daysPicker.visibility = View.GONE
            daysLabel.visibility = View.GONE
        }
        if (!units.contains(ChronoUnit.HOURS)) {
            hoursPicker.visibility = View.GONE
            hoursLabel.visibility = View.GONE
        }
        if (!units.contains(ChronoUnit.MINUTES)) {
            minutesPicker.visibility = View.GONE
            minutesLabel.visibility = View.GONE
        }

        // Days
        daysPicker.minValue = min.toDays().toInt()
        daysPicker.maxValue = max.toDays().toInt()

        // Hours
        hoursPicker.minValue = 0
        // Caps at 23, so the hours picker only holds the part below a day. With a max of 5 h it
        // runs 0..5.
        hoursPicker.maxValue = Math.min(max.toHours().toInt(), 23)

        // Minutes
        minutesPicker.minValue = 0
        // Likewise capped at 59. With a max of 30 min the minutes picker runs 0..30.
        minutesPicker.maxValue = Math.min(max.toMinutes().toInt(), 59)
    }

    /**
     * Posting defers the clamp to a later turn of the main looper. oldVal and newVal are not used.
     */
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        // Clamp later
        mainHandler.post { clampDuration() }
    }

    /**
     * Views must be found right after inflation and before configureUnits, which reads them.
     * mainHandler and updatePending are assigned last.
     */
    init {
        // Inflate the view
        inflate(context, R.layout.view_duration_picker, this)

        // Read views
        daysPicker = findViewById(R.id.days_picker)
        hoursPicker = findViewById(R.id.hours_picker)
        minutesPicker = findViewById(R.id.minutes_picker)
        daysLabel = findViewById(R.id.days_text)
        hoursLabel = findViewById(R.id.hours_text)
        minutesLabel = findViewById(R.id.minutes_text)
        maxDurationReachedView = findViewById(R.id.max_duration_reached)

        // Setup params
        daysPicker.setOnValueChangedListener(this)
        hoursPicker.setOnValueChangedListener(this)
        minutesPicker.setOnValueChangedListener(this)
        configureUnits(minDuration, maxDuration, availableTimeUnits)

        // Setup clamp
        mainHandler = Handler(Looper.getMainLooper())
        updatePending = AtomicBoolean(false)
    }
}
