/*
 * Shows a chosen start month and end month as two labels, and lets the user change them through a
 * MonthPickerDialog. Clicking either label or the view itself opens the dialog with the current
 * months and the min and max bounds. The dialog's callback writes both months back through their
 * setters. Each month setter refreshes the labels and fires its own listener, and onChange then
 * fires once if either month differed.
 */
package com.bravabex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bravabex.live.R
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import com.jakewharton.threetenabp.AndroidThreeTen

class DialogMonthPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Runs before the default months below are computed.
    init {
        if(isInEditMode){
            AndroidThreeTen.init(context)
        }
    }

    /**
     * Bound handed to the dialog as minDateTime; like max, its setter only skips equal values and
     * refreshes nothing.
     */
    var min : YearMonth = YearMonth.now()
        set(value) {
            if (field == value) return
            field = value
        }

    var max : YearMonth = min.minusYears(1)
        set(value) {
            if (field == value) return
            field = value
        }

    /**
     * Defaults are two months before min and min itself, so a min of May starts the labels at
     * March and May. Property initializers bypass the setters, so no listener fires and the labels
     * are drawn by updateLabels in the init block.
     */
    var currentStart: YearMonth = min.minusMonths(2)
        set(value) {
            if (field == value) return
            field = value
            updateLabels()
            // Runs after updateLabels, so the listener already sees the new label text.
            startChangeListener?.invoke()
        }

    var currentEnd: YearMonth = min
        set(value) {
            if (field == value) return
            field = value
            updateLabels()
            endChangeListener?.invoke()
        }

    private var startChangeListener : (() -> Unit)? = null
    private var endChangeListener : (() -> Unit)? = null
    private var changeListener : (() -> Unit)? = null

    var onStartChange: (() -> Unit)?
        get() = startChangeListener
        set(value) { startChangeListener = value }

    var onEndChange: (() -> Unit)?
        get() = endChangeListener
        set(value) { endChangeListener = value }

    var onChange: (() -> Unit)?
        get() = changeListener
        set(value) { changeListener = value }

    private val fromValueView : TextView
    private val toValueView : TextView

    init {
        View.inflate(context, R.layout.view_months_picker, this)

        fromValueView = findViewById(R.id.from_value_months)
        toValueView = findViewById(R.id.to_value_months)

        fromValueView.setOnClickListener(::onFromClicked)
        toValueView.setOnClickListener(::onToClicked)
        setOnClickListener(::onRootClicked)

        // Needed because the default months above were assigned without going through their
        // setters.
        updateLabels()
    }

    // mode is 0 when opened from the start label or the view itself, 1 from the end label
    private fun showPicker(mode: Int) {
        MonthPickerDialog(
            context = context,
            startMonth = currentStart,
            endMonth = currentEnd,
            minDateTime = min,
            maxDateTime = max,
            initialMode = mode,
            onDatesSet = { startSelection, endSelection ->
                val startChanged = currentStart != startSelection
                val endChanged = currentEnd != endSelection
                currentStart = startSelection
                currentEnd = endSelection
                if (startChanged || endChanged) {
                    onChange?.invoke()
                }
            }
        ).show()
    }

    private fun updateLabels() {
        // capitalize upper-cases only the first character, which matters in locales where the full
        // month name is lowercase.
        fromValueView.text = currentStart.format(MONTH_YEAR_FORMATTER).capitalize()
        toValueView.text = currentEnd.format(MONTH_YEAR_FORMATTER).capitalize()
    }

    private fun onFromClicked(view : View) {
        showPicker(0)
    }

    private fun onToClicked(view: View) {
        showPicker(1)
    }

    private fun onRootClicked(view: View) {
        showPicker(0)
    }

    companion object {
        /**
         * Full month name followed by the year.
         */
        private val MONTH_YEAR_FORMATTER = DateTimeFormatter.ofPattern("MMMM yyyy")
    }
}
