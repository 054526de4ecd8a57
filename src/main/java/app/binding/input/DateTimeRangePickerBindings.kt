/*
 * Binds data to a DialogDateTimeRangePicker. Each attribute comes as a previous and a new value,
 * and only new values that changed are written to the picker's properties. The three listeners
 * become the picker's lambda callbacks, and the current start and end can be read back.
 */
@file:JvmName("DateTimeRangePickerBindings")

package app.binding.input

import androidx.databinding.InverseBindingListener
import com.bravabex.ui.view.DialogDateTimeRangePicker
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

internal fun DialogDateTimeRangePicker.bindDateTimeRangePicker(
    prevMin: LocalDateTime?,
    prevMax: LocalDateTime?,
    prevStep: Duration?,
    prevCurrentStart: LocalDateTime?,
    prevCurrentEnd: LocalDateTime?,
    prevMinDuration: Duration?,
    prevStartListener: InverseBindingListener?,
    prevEndListener: InverseBindingListener?,
    prevChangeListener: ChangeListener?,
    min: LocalDateTime?,
    max: LocalDateTime?,
    step: Duration?,
    currentStart: LocalDateTime?,
    currentEnd: LocalDateTime?,
    minDuration: Duration?,
    startListener: InverseBindingListener?,
    endListener: InverseBindingListener?,
    changeListener: ChangeListener?
) {
    // A null new value never reaches the picker, so it keeps whatever it held. A value equal to
    // the previous one is skipped as well.
    if (min != null && prevMin != min) {
        this.min = min
    }
    if (max != null && prevMax != max) {
        this.max = max
    }
    if (currentStart != null && prevCurrentStart != currentStart) {
        this.currentStart = currentStart
    }
    if (currentEnd != null && prevCurrentEnd != currentEnd) {
        this.currentEnd = currentEnd
    }
    if (step != null && prevStep != step) {
        this.step = step
    }
    if (minDuration != null && minDuration != prevMinDuration) {
        this.minDuration = minDuration
    }
    // Listeners are compared by reference. Passing null after a non-null listener sets the
    // callback to null, which removes it.
    if (prevStartListener !== startListener) {
        onStartChange = startListener?.let { { it.onChange() } }
    }
    if (prevEndListener !== endListener) {
        onEndChange = endListener?.let { { it.onChange() } }
    }
    if (prevChangeListener !== changeListener) {
        onChange = changeListener?.let { { it.onChange() } }
    }
}

/**
 * Returns the picker's currentStart unchanged, or null when it has none.
 */
internal fun DialogDateTimeRangePicker.getCurrentStart(): LocalDateTime? {
    return currentStart
}

internal fun DialogDateTimeRangePicker.getCurrentEnd(): LocalDateTime? {
    return currentEnd
}
