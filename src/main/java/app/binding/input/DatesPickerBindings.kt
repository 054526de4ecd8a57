/*
 * Installs one listener on a ParameterizedDatesPicker that passes each range change on to up to
 * three optional listeners.
 */
@file:JvmName("DatesPickerBindings")

package app.binding.input

import androidx.databinding.InverseBindingListener
import com.bravabex.ui.view.ParameterizedDatesPicker

internal fun ParameterizedDatesPicker.bindDatesPicker(
    startListener: InverseBindingListener?,
    endListener: InverseBindingListener?,
    rangeListener: DateRangeListener?
) {
    // Replaces any earlier listener. The start and end listeners are told before rangeListener
    // receives the dates.
    listener = { start, end ->
        startListener?.onChange()
        endListener?.onChange()
        rangeListener?.onRangeChanged(start, end)
    }
}
