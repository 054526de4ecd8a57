/*
 * Holder that shows one slot time as 24-hour HH:mm text and keeps that time for callers.
 */
package com.bravabex.ui.view

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

internal class TimeSlotViewHolder(private val view: TextView) : RecyclerView.ViewHolder(view) {

    companion object {
        private val TIME_FORMAT = DateTimeFormatter.ofPattern("HH:mm")
    }

    /**
     * Holds the creation time only until the first bind.
     */
    var time: LocalTime = LocalTime.now()
        private set

    fun bind(value: LocalTime) {
        time = value
        view.text = TIME_FORMAT.format(value)
    }
}
