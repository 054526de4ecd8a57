/*
 * Two-way binding for LocalDatePickerButton: the setter pushes the date, the min and max bounds
 * and the allowed ranges into the view, and getDate reads the date back after the installed
 * listener notifies data binding.
 */
@file:JvmName("LocalDatePickerBindings")

package app.binding.input

import androidx.databinding.InverseBindingListener
import com.bravabex.ui.view.LocalDatePickerButton
import org.threeten.bp.LocalDate

fun LocalDatePickerButton.bindLocalDatePicker(date: LocalDate?,
                                              minDate: LocalDate?,
                                              maxDate: LocalDate?,
                                              availableRanges: List<ClosedRange<LocalDate>>?,
                                              listener: DateSelectionListener?,
                                              bindStateAttrChanged: InverseBindingListener?) {
    this.date = date
    min = minDate
    max = maxDate
    this.availableRanges = availableRanges
    // The inverse listener fires on every change, including a null date. The DateSelectionListener
    // receives only non-null dates.
    this.listener = {
        bindStateAttrChanged?.onChange()
        if (it != null) listener?.onDateSelected(it)
    }
}

fun LocalDatePickerButton.getDate() = date
