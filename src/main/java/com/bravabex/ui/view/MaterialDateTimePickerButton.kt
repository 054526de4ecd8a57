/*
 * Button that shows an optional date-time, chosen through a date dialog followed by a time dialog.
 * It displays the value, a hint, or a dash. Writes to date refresh the text and fire
 * onDatesChanged only when the value actually changes. The optional min and max bounds limit only
 * the date dialog's calendar.
 */
package com.bravabex.ui.view

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import app.util.toEpochMillisSystemZone
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class MaterialDateTimePickerButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    companion object {
        private val DATE_TIME_FORMATTER =
            DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
    }

    var date: LocalDateTime? = null
        set(value) {
            // Setting an equal value, including null over null, does nothing, so onDatesChanged
            // fires once per real change.
            if (field != value) {
                field = value
                updateText()
                onDatesChanged()
            }
        }

    var hintText: CharSequence? = null
        set(value) {
            field = value
            updateText()
        }

    var minDateTime: LocalDateTime? = null
    var maxDateTime: LocalDateTime? = null
    var onDatesChanged: () -> Unit = {}

    init {

        updateText()
        setOnClickListener { showDatePicker() }
    }

    private fun showDatePicker() {
        // Opens on the current value, or on now when unset.
        val date = date ?: LocalDateTime.now()
        val dialog = DatePickerDialog(
            context,
            { _, year, month, dayOfMonth ->
                val date = LocalDate.of(year, month + 1, dayOfMonth)
                showTimePicker(date)
            },
            date.year,
            date.monthValue - 1,
            date.dayOfMonth
        )
        // Bounds are converted to epoch millis in the system zone before reaching the calendar.
        minDateTime?.apply { dialog.datePicker.minDate = this.toEpochMillisSystemZone }
        maxDateTime?.apply { dialog.datePicker.maxDate = this.toEpochMillisSystemZone }
        dialog.show()
    }

    private fun showTimePicker(chosenDate: LocalDate) {
        // Keeps the previous time of day when a value exists; the dialog uses a 24-hour clock.
        val time: LocalTime = date?.toLocalTime() ?: LocalTime.now()
        val dialog = TimePickerDialog(
            context,
            { _, hourOfDay, minute -> date = chosenDate.atTime(hourOfDay, minute) },
            time.hour,
            time.minute,
            true
        )
        dialog.show()
    }

    private fun updateText() {
        text = when {
            // Order of precedence: the formatted date, else the hint, else a dash.
            date == null && hintText == null -> { "-" }
            date == null -> { hintText }
            else -> { date!!.format(DATE_TIME_FORMATTER) }
        }
    }
}
