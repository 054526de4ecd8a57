/*
 * Two-way binding for MaterialDateTimePickerButton: the setter pushes the date, the min and max
 * bounds and the hint into the view, and getDateTime reads the date back whenever the installed
 * callback fires the inverse listener.
 */
@file:JvmName("DateTimePickerBindings")

package app.binding.input

import androidx.databinding.InverseBindingListener
import com.bravabex.ui.view.MaterialDateTimePickerButton
import org.threeten.bp.LocalDateTime

fun MaterialDateTimePickerButton.bindDateTimePicker(date: LocalDateTime?,
                                                    minDateTime: LocalDateTime?,
                                                    maxDateTime: LocalDateTime?,
                                                    hintText: CharSequence?,
                                                    dateTimeChanged: InverseBindingListener?) {
    this.date = date
    // Installed on every bind. With a null listener it becomes a no-op, replacing any earlier
    // callback.
    onDatesChanged = {
        dateTimeChanged?.onChange()
    }
    this.minDateTime = minDateTime
    this.maxDateTime = maxDateTime
    this.hintText = hintText
}

fun MaterialDateTimePickerButton.getDateTime() = date
