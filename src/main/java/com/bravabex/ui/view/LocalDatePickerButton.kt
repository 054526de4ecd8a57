/*
 * Button that shows a date and lets the user pick it. pickDate chooses the dialog. Without ranges
 * or with an empty list, it opens a DatePickerDialog limited by min and max. With one range, the
 * same dialog is limited to that range's ends. With several ranges, it shows a single-choice list
 * of their start dates. Any choice is written to date, whose setter refreshes the text and calls
 * listener.
 */
package com.bravabex.ui.view

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import com.google.android.material.button.MaterialButton
import com.bravabex.live.R
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import util.parseHint
import app.util.toEpochMillis

class LocalDatePickerButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.localDatePickerStyle
) : MaterialButton(context, attributeSet, defStyleAttr) {

    var date: LocalDate? = null
        set(value) {
            if (field == value) return
            field = value
            updateText()
            // Called for null too, but only when the value actually changes.
            listener(value)
        }
    var min: LocalDate? = null
    var max: LocalDate? = null
    var availableRanges: List<ClosedRange<LocalDate>>? = null
    var listener: (LocalDate?) -> Unit = {}

    init {
        setOnClickListener { pickDate(context) }
        // Needed because the date initializer does not go through the setter.
        updateText()
    }

    private fun showDatePicker(context: Context, date: LocalDate, min: LocalDate?, max: LocalDate?) {
        DatePickerDialog(
            context,
            R.style.CustomDatePickerDialogTheme,
            DatePickerDialog.OnDateSetListener { _, year, month, day -> this.date = LocalDate.of(year, month + 1, day) },
            date.year,
            date.monthValue - 1,
            date.dayOfMonth,
        ).apply {
            if (min != null) {
                // Each bound is midnight of that date in the system default zone, converted with
                // toEpochMillis.
                datePicker.minDate = min.atStartOfDay(ZoneId.systemDefault()).toEpochMillis
            }
            if (max != null) {
                datePicker.maxDate = max.atStartOfDay(ZoneId.systemDefault()).toEpochMillis
            }
            show()
        }
    }

    private fun showRangePicker(list: List<ClosedRange<LocalDate>>) {
        val adapter = ArrayAdapter<String>(context, android.R.layout.select_dialog_singlechoice)
        adapter.addAll(list.map { it.start.format(FULL_DATE_FORMATTER) })
        AlertDialog.Builder(context)
            .setAdapter(adapter) { _, which -> date = list[which].start }
            .show()
    }

    private fun pickDate(context: Context) {
        // Today is only the dialog's starting point; date stays unchanged until the user picks.
        val date = this.date ?: LocalDate.now()
        when (val availableRanges = availableRanges) {
            null -> showDatePicker(context, date, min, max)
            else ->
                when (availableRanges.size) {
                    0 -> showDatePicker(context, date, min, max)
                    // A single range replaces min and max entirely.
                    1 -> showDatePicker(context, date, availableRanges.first().start, availableRanges.first().endInclusive)
                    else -> showRangePicker(availableRanges)
                }
        }
    }

    private fun updateText() {
        // Falls back to the parsed hint, then to a dash.
        val text = date?.format(FULL_DATE_FORMATTER)
            ?: parseHint(hint?.toString())
            ?: "-"
        this.text = text
    }

    companion object {
        private val FULL_DATE_FORMATTER = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)
    }
}
