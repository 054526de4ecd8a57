/*
 * Binds a DialogMonthPicker's YearMonth bounds, start, end and callbacks. Each new value is
 * written only when it is non-null and differs from the previous one, and start and end can be
 * read back.
 */
@file:JvmName("MonthPickerBindings")

package app.binding.input

import androidx.databinding.InverseBindingListener
import com.bravabex.ui.view.DialogMonthPicker
import org.threeten.bp.YearMonth

internal fun DialogMonthPicker.bindMonthPicker(
    prevMin: YearMonth?,
    prevMax: YearMonth?,
    prevCurrentStart: YearMonth?,
    prevCurrentEnd: YearMonth?,
    prevStartListener: InverseBindingListener?,
    prevEndListener: InverseBindingListener?,
    prevChangeListener: ChangeListener?,
    min: YearMonth?,
    max: YearMonth?,
    currentStart: YearMonth?,
    currentEnd: YearMonth?,
    startListener: InverseBindingListener?,
    endListener: InverseBindingListener?,
    changeListener: ChangeListener?
) {
    // A null new value leaves the picker's existing min as it was.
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
    // Compared by reference, so a new listener instance replaces the callback even if it is equal.
    // Null clears the callback.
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
 * Returns currentStart unchanged, which may be null.
 */
internal fun DialogMonthPicker.getCurrentStart(): YearMonth? {
    return currentStart
}

internal fun DialogMonthPicker.getCurrentEnd(): YearMonth? {
    return currentEnd
}
