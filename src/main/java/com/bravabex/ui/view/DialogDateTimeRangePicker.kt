/*
 * Shows a tappable "from/to" pair of date-time labels and opens a `DateTimeRangeDialog` to edit
 * them. Changing `min`, `max` or `minDuration` runs `clampRange`, which pulls both ends inside the
 * bounds. Setting `currentStart` also pushes `currentEnd` forward to keep `minDuration`. Each
 * setter refreshes the labels and fires its own callback, while `onChange` fires once for a clamp
 * or a dialog result that changed something. The initial values come from property initializers,
 * so no setter, clamp or callback runs for them.
 */
package com.bravabex.ui.view

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import com.bravabex.live.R
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import com.jakewharton.threetenabp.AndroidThreeTen

class DialogDateTimeRangePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.dateTimeRangePickerStyle
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Loads the ThreeTen time-zone data in the layout editor, so the `now()` initializers below
     * work in the preview.
     */
    init {
        if (isInEditMode) {
            AndroidThreeTen.init(context)
        }
    }

    private val fromLabel: SpannableString
    private val toLabel: SpannableString
    private val fromValueView: TextView
    private val toValueView: TextView

    var min: LocalDateTime = LocalDateTime.now()
        set(value) {
            if (field == value) {
                return
            }
            field = value
            clampRange()
        }

    /**
     * The default is three months after the initial `min`, truncated to the start of that day.
     */
    var max: LocalDateTime = min.plusMonths(3).truncatedTo(ChronoUnit.DAYS)
        set(value) {
            if (field == value) {
                return
            }
            field = value
            clampRange()
        }

    var currentStart: LocalDateTime = min.plusHours(1)
        set(value) {
            if (field == value) {
                return
            }
            field = value
            // Only the end is moved by this step, and it runs before the labels update, so both
            // labels show the adjusted range.
            enforceMinDuration()
            updateLabels()
            onStartChange?.invoke()
        }

    var currentEnd: LocalDateTime = currentStart.plusHours(6)
        set(value) {
            if (field == value) {
                return
            }
            field = value
            updateLabels()
            onEndChange?.invoke()
        }

    var minDuration: Duration = Duration.ofHours(1)
        set(value) {
            if (field == value) {
                return
            }
            field = value
            clampRange()
        }

    var step: Duration = Duration.ofMinutes(5)

    var onStartChange: (() -> Unit)? = null
    var onEndChange: (() -> Unit)? = null
    var onChange: (() -> Unit)? = null

    init {
        fromLabel = SpannableString((resources.getString(R.string.time_picker_from)).uppercase()).apply {
            setSpan(TextAppearanceSpan(context, R.style.AppTheme_TextAppearance_FromToPicker), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        toLabel = SpannableString((resources.getString(R.string.time_picker_to)).uppercase()).apply {
            setSpan(TextAppearanceSpan(context, R.style.AppTheme_TextAppearance_FromToPicker), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        inflate(context, R.layout.view_dialog_date_time_range_picker, this)
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ResourcesCompat.getDrawable(resources, R.drawable.simple_divider_gray_vertical, null)
        dividerPadding = resources.getDimensionPixelSize(R.dimen.grid_16dp)
        fromValueView = findViewById(R.id.from_value)
        toValueView = findViewById(R.id.to_value)
        fromValueView.setOnClickListener { showRangePicker(0) }
        toValueView.setOnClickListener { showRangePicker(1) }
        setOnClickListener { showRangePicker(0) }
        updateLabels()
    }

    /**
     * The start is clamped first, so an end that was pushed forward by the start setter is then
     * checked against `max` by the later comparisons. `onChange` fires once, after any per-field
     * callbacks.
     */
    private fun clampRange(){
        var changed = false
        if (currentStart < min) {
            currentStart = min
            changed = true
        }
        if (currentStart > max) {
            currentStart = max
            changed = true
        }
        if (currentEnd < min) {
            currentEnd = min
            changed = true
        }
        if (currentEnd > max) {
            currentEnd = max
            changed = true
        }
        if (changed) {
            onChange?.invoke()
        }
    }

    private fun enforceMinDuration(){
        // For example, with a start of 10:00, a minimum of 1h and an end of 10:30, the end becomes
        // 11:00; an end that is already later is left alone.
        if (currentEnd < currentStart + minDuration) {
            currentEnd = currentStart + minDuration
        }
    }

    /**
     * selectionMode is passed through as initialMode. The click handlers use 0 for the
     * start value and 1 for the end value.
     */
    private fun showRangePicker(selectionMode: Int){
        // `step` is used only here and passed through to the dialog.
        DateTimeRangeDialog(
            context,
            currentStart = currentStart,
            currentEnd = currentEnd,
            step = step,
            minDuration = minDuration,
            minDateTime = min,
            maxDateTime = max,
            initialMode = selectionMode
        ) { newStart, newEnd ->
            val hasChanges = currentStart != newStart || currentEnd != newEnd
            // `hasChanges` is computed before these assignments, because the setters change the
            // fields. The start is set first, so any end pushed by the minimum duration is then
            // replaced by `newEnd`.
            currentStart = newStart
            currentEnd = newEnd
            if (hasChanges) {
                onChange?.invoke()
            }
        }.show()
    }

    fun showPicker(){
        showRangePicker(0)
    }

    /**
     * Each label is a styled, uppercase caption, a newline and then the formatted value, such as
     * "5 Mar, 14:30".
     */
    private fun updateLabels(){
        fromValueView.text = currentStart.format(FORMATTER).buildFromLabel()
        toValueView.text = currentEnd.format(FORMATTER).buildToLabel()
    }

    /**
     * The span ends exclusively, so the appended value is not styled. Building a fresh copy lets
     * the same caption be reused on every update.
     */
    private fun String.buildFromLabel(): CharSequence = SpannableStringBuilder(fromLabel).append('\n').append(this)
    private fun String.buildToLabel(): CharSequence = SpannableStringBuilder(toLabel).append('\n').append(this)

    companion object {
        // The month abbreviation follows the default locale, and hours use the 24-hour clock.
        private val FORMATTER = DateTimeFormatter.ofPattern("d MMM, HH:mm")
    }
}
