/*
 * Callback that bindLocalDatePicker invokes with each non-null date the picker reports.
 */
package app.binding.input

import org.threeten.bp.LocalDate

interface DateSelectionListener {
    fun onDateSelected(date: LocalDate)
}
