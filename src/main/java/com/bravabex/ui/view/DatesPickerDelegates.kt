package com.bravabex.ui.view

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import com.bravabex.domain.quote.FixedRangeAvailableDates
import com.bravabex.domain.quote.QuoteAvailableDates
import com.bravabex.domain.quote.SlidingAvailableDates
import com.bravabex.domain.quote.UnknownAvailableDates
import com.bravabex.live.R
import org.threeten.bp.ZonedDateTime
import ui.format.DateFormatters

/**
 * Shows one kind of [QuoteAvailableDates] inside a [ParameterizedDatesPicker]: the layout it
 * inflates, the range currently chosen, and the range the user picks, reported to onDatesSet.
 */
abstract class DatesPickerDelegate<T : QuoteAvailableDates>(
    private val dateClass: Class<T>,
    @LayoutRes private val layout: Int = R.layout.view_dates_picker_delegate
) {
    protected var text: TextView? = null
    protected var dates: T? = null
    private var datesSet: (ZonedDateTime, ZonedDateTime) -> Unit = { _, _ -> }

    fun getDateClass(): Class<T> = dateClass

    /** The layout the picker inflates for this kind of dates. */
    @LayoutRes
    fun getSelectedIndex(): Int = layout

    fun attachView(view: View) {
        text = view.findViewById<TextView>(R.id.dates_text)?.also { it.setOnClickListener { v -> pick(v.context) } }
    }

    fun setOnDatesSet(listener: (ZonedDateTime, ZonedDateTime) -> Unit) {
        datesSet = listener
    }

    fun bindAvailableDates(availableDates: QuoteAvailableDates) {
        dates = dateClass.cast(availableDates)
    }

    fun setDateRange(start: ZonedDateTime, end: ZonedDateTime) {
        text?.text = format(start, end)
    }

    /** Forgets the chosen range; the next pick starts over. */
    fun reset() {
        text?.text = null
    }

    protected open fun pick(context: Context) {}

    protected fun choose(start: ZonedDateTime, end: ZonedDateTime) {
        setDateRange(start, end)
        datesSet(start, end)
    }

    protected fun format(start: ZonedDateTime, end: ZonedDateTime) =
        "${start.format(DateFormatters.DATE_TIME_SHORT)} → ${end.format(DateFormatters.DATE_TIME_SHORT)}"
}

/** Fixed ranges (the event's sessions): the user picks one of them. */
class FixedRangeDatesDelegate(context: Context) : DatesPickerDelegate<FixedRangeAvailableDates>(FixedRangeAvailableDates::class.java) {
    override fun pick(context: Context) {
        val ranges = dates?.ranges ?: return
        AlertDialog.Builder(context)
            .setItems(ranges.map { format(it.first, it.second) }.toTypedArray()) { _, i -> choose(ranges[i].first, ranges[i].second) }
            .show()
    }
}

/** A start day to pick between two dates, the duration being fixed. */
class SlidingDatesDelegate(context: Context) : DatesPickerDelegate<SlidingAvailableDates>(SlidingAvailableDates::class.java) {
    override fun pick(context: Context) {
        val sliding = dates ?: return
        val first = sliding.start
        DatePickerDialog(context, { _, year, month, day ->
            val start = first.withYear(year).withMonth(month + 1).withDayOfMonth(day)
            choose(start, start.plus(sliding.duration))
        }, first.year, first.monthValue - 1, first.dayOfMonth).apply {
            datePicker.minDate = first.toInstant().toEpochMilli()
            datePicker.maxDate = sliding.startUntil.toInstant().toEpochMilli()
        }.show()
    }
}

/** Dates the server did not describe: only the chosen range is shown. */
class UnknownDatesDelegate : DatesPickerDelegate<UnknownAvailableDates>(UnknownAvailableDates::class.java)
