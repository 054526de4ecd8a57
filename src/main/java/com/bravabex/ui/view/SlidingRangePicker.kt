/*
 * Picker for a fixed-length window: the user chooses only a start, and the end is that start plus
 * the available duration. attachView must run first because it binds the lateinit picker.
 * setAvailableDates then bounds the picker, and user picks pass through the picker listener to
 * onDatesSet. setDateRange pushes a start back into the picker without echoing it.
 */
package com.bravabex.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.quote.SlidingAvailableDates
import com.bravabex.live.R
import java.util.concurrent.atomic.AtomicBoolean
import org.threeten.bp.ZonedDateTime
import app.util.parisZone
import ui.format.DurationFormatter

internal class SlidingRangePicker(context: Context) : QuoteDatesView<SlidingAvailableDates> {

    override val layoutRes: Int = R.layout.view_sliding_range_picker

    private val formatter = DurationFormatter(ResourceProvider(context))

    private val inflater = LayoutInflater.from(context)

    override val dateClass = SlidingAvailableDates::class.java

    private lateinit var availableDates: SlidingAvailableDates

    private lateinit var picker: NearDateTimePickerButton

    override var onDatesSet: (ZonedDateTime, ZonedDateTime) -> Unit = { _, _ -> }

    // Set while the picker is updated programmatically, so its listener does not report the change
    private val updating = AtomicBoolean(false)

    override fun reset() {
        picker.showPicker()
    }

    override fun setAvailableDates(availableDates: SlidingAvailableDates) {
        this.availableDates = availableDates
        // Limits picks to starts between start and startUntil, both as local times with their zone
        // dropped.
        picker.minDateTime = availableDates.start.toLocalDateTime()
        picker.maxDateTime = availableDates.startUntil.toLocalDateTime()
    }

    override fun attachView(view: View) {
        picker = view.findViewById(R.id.picker)
        view.findViewById<View>(R.id.cardView).setOnClickListener {
            picker.showPicker()
        }
        picker.listener = listener@{ range ->
            if (updating.get()) return@listener
            val from = range
                .atZone(parisZone)
            // For example, a 14:00 pick with a three-hour duration reports 14:00 to 17:00 in
            // parisZone; this reads availableDates, so it needs setAvailableDates to have run.
            val to = from.plus(availableDates.duration)
            onDatesSet(from, to)
        }
    }

    /**
     * Only start is applied and end is ignored, since the picker holds one instant and the end is
     * derived again on each pick.
     */
    override fun setDateRange(start: ZonedDateTime, end: ZonedDateTime) {
        updating.set(true)
        picker.dateTime = start.toLocalDateTime()
        updating.set(false)
    }
}
