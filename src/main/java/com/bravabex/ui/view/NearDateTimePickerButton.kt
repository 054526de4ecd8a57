/*
 * Button that displays a date-time and, when tapped, opens a DateTimePickerDialog limited to the
 * min and max bounds. A picked value updates the text and, if it differs from the current one, is
 * passed to the listener.
 */
package com.bravabex.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import com.jakewharton.threetenabp.AndroidThreeTen

open class NearDateTimePickerButton @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatButton(context, attributeSet, defStyleAttr) {

    var listener: ((LocalDateTime) -> Unit)? = null

    init {
        // Must come before the dateTime initializer, which calls LocalDateTime.now() in the layout
        // preview.
        if (isInEditMode) {
            AndroidThreeTen.init(context)
        }
    }

    var dateTime: LocalDateTime = LocalDateTime.now()
        set(value) {
            // Equal values are ignored, so the listener only sees real changes.
            if (field == value) {
                return
            }
            field = value
            updateText()
            listener?.invoke(value)
        }

    /**
     * Bounds are fixed at construction, three months on either side of that moment, unless
     * reassigned.
     */
    var minDateTime: LocalDateTime = LocalDateTime.now().minusMonths(3)

    var maxDateTime: LocalDateTime = LocalDateTime.now().plusMonths(3)

    init {
        setOnClickListener { showPicker() }
        updateText()
    }

    fun showPicker() {
        val dialog = DateTimePickerDialog(context, dateTime, minDateTime, maxDateTime) {
            dateTime = it
        }
        dialog.show()
    }

    private fun updateText() {
        text = dateTime.format(DATE_TIME_FORMATTER)
    }

    companion object {
        /**
         * Exposes the same localized medium-date, short-time format used for the text.
         */
        fun formatter() = DATE_TIME_FORMATTER

        private val DATE_TIME_FORMATTER = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
    }
}
