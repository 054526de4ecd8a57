/*
 * Button that shows a formatted duration and opens an AlertDialog holding a DurationPicker bounded
 * by minDuration, maxDuration and availableTimeUnits. Confirming writes the picker's value into
 * duration, whose setter updates the text and notifies onDurationSelectedListener. Cancelling
 * leaves everything unchanged.
 */
package com.bravabex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.live.R
import ui.format.DurationFormatter
import app.binding.input.DurationPicker
import org.threeten.bp.Duration
import org.threeten.bp.temporal.ChronoUnit
import util.parseHint

class DurationPickerButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.durationPickerButtonStyle
) : AppCompatButton(context, attrs, defStyleAttr), View.OnClickListener {

    var duration: Duration? = null
        set(value) {
            if (field == value){
                return
            }
            field = value
            // Clearing to null restores the hint text without calling the listener; only a
            // non-null change reaches it.
            if (value == null) {
                resetText()
            } else {
                text = durationFormatter.formatDuration(value)
                onDurationSelectedListener(value)
            }
        }

    var onDurationSelectedListener: (Duration) -> Unit = {}

    var minDuration : Duration = Duration.ZERO
    var maxDuration : Duration = Duration.ofDays(100)
    var availableTimeUnits: Collection<ChronoUnit>
            = listOf(ChronoUnit.DAYS, ChronoUnit.HOURS, ChronoUnit.MINUTES)

    /**
     * resetText here must not use durationFormatter, which is initialized only after this block.
     */
    init {
        resetText()
        setOnClickListener(this)
    }

    private val durationFormatter = DurationFormatter(ResourceProvider(context))

    override fun onClick(v: View?) {
        val picker = DurationPicker(
            context = context,
            minDuration = minDuration,
            maxDuration = maxDuration,
            availableTimeUnits = availableTimeUnits,
        )

        // With no duration set yet, the picker opens at minDuration, which is zero by default.
        picker.duration = duration ?: minDuration

        AlertDialog.Builder(context)
            .setView(picker)
            .setPositiveButton(R.string.dialog_ok) { _, _ ->
                this.duration = picker.duration
            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .show()
    }

    private fun resetText() {
        val hint = hint?.toString()
        val hintText = parseHint(hint)
        // Falls back to the common duration string when parseHint yields null.
        text = hintText ?: resources.getText(R.string.common_duration)
    }

    interface DurationListener {

        fun onDurationSelected(duration : Duration)
    }
}
