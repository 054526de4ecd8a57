/*
 * Shows one date as text in a recycler row, formatted with a shared pattern.
 */
package com.bravabex.ui.view

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/** One day of the date column: weekday and day of month, e.g. "Mon 14 Jul". */
internal class DayViewHolder(private val view: TextView) : RecyclerView.ViewHolder(view) {

    fun bind(date: LocalDate) {
        view.text = DAY_FORMAT.format(date)
    }

    companion object {
        /**
         * Built once and shared by every holder; the weekday and month names follow the default
         * locale at the time it is built.
         */
        private val DAY_FORMAT = DateTimeFormatter.ofPattern("EEE d MMM")
    }
}
