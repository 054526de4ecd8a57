/*
 * show opens the date picker, and its answer opens the time picker, whose answer is clamped and
 * passed to onPicked. The two dialogs therefore always run in that order, and the time step only
 * ever sees a day the user confirmed.
 */
package com.bravabex.ui.view

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import app.util.toEpochMillisSystemZone
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Picks a day between [minDateTime] and [maxDateTime], then a time of day, starting from
 * [dateTime]; [onPicked] gets the result, clamped to the bounds. Cancelling either step picks
 * nothing.
 */
class DateTimePickerDialog(
    private val context: Context,
    private val dateTime: LocalDateTime,
    private val minDateTime: LocalDateTime,
    private val maxDateTime: LocalDateTime,
    private val onPicked: (LocalDateTime) -> Unit
) {

    fun show() {
        // DatePickerDialog months run 0 to 11 while LocalDate months run 1 to 12, hence the minus
        // one here and the plus one in the callback. July, for example, is 7 in dateTime and 6 in
        // the picker.
        val dialog = DatePickerDialog(
            context,
            { _, year, month, dayOfMonth -> showTimePicker(LocalDate.of(year, month + 1, dayOfMonth)) },
            dateTime.year,
            dateTime.monthValue - 1,
            dateTime.dayOfMonth
        )
        // These bounds limit only the day. Times on the first and last allowed days are kept in
        // range by the clamp in the time step.
        dialog.datePicker.minDate = minDateTime.toEpochMillisSystemZone
        dialog.datePicker.maxDate = maxDateTime.toEpochMillisSystemZone
        dialog.show()
    }

    private fun showTimePicker(date: LocalDate) {
        // The time picker starts at dateTime's hour and minute, whatever day was picked, and uses
        // the 24-hour clock.
        TimePickerDialog(
            context,
            { _, hourOfDay, minute ->
                val picked = date.atTime(hourOfDay, minute)
                // Clamps to the bounds. With minDateTime at 09:30 on the first allowed day,
                // picking 08:00 that day gives 09:30.
                onPicked(if (picked < minDateTime) minDateTime else if (picked > maxDateTime) maxDateTime else picked)
            },
            dateTime.hour,
            dateTime.minute,
            true
        ).show()
    }
}
