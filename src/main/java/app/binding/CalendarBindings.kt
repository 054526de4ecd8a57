/*
 * Bridges a CalendarView and a LocalDate for two-way data binding. The setter stores the chosen
 * date in a view tag, and the getter reads that tag back. If there is no tag, the getter converts
 * the view's millisecond date in the system zone. Either way the result is clamped to the view's
 * min/max range.
 */
@file:JvmName("CalendarBindings")

package app.binding

import android.widget.CalendarView
import androidx.databinding.InverseBindingListener
import app.util.toEpochMillis
import com.bravabex.live.R
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

fun CalendarView.getLocalDate(): LocalDate {
    val zone = ZoneId.systemDefault()
    val selectedDate = getTag(R.id.local_date) as? LocalDate
        ?: Instant.ofEpochMilli(date).atZone(zone).toLocalDate()
    val minDate = Instant.ofEpochMilli(minDate).atZone(zone).toLocalDate()
    val maxDate = Instant.ofEpochMilli(maxDate).atZone(zone).toLocalDate()
    // Clamp the selection to the calendar's allowed range
    return minOf(maxOf(selectedDate, minDate), maxDate)
}

/**
 * The range is applied before the date, so the new date is not checked against an old range.
 * Afterwards the clamped current date is reported to both listeners on every call.
 */
fun CalendarView.setLocalDate(
    date: LocalDate?,
    minDate: LocalDate?,
    maxDate: LocalDate?,
    newLister: CalendarView.OnDateChangeListener?,
    newInverseListener: InverseBindingListener?,
) {
    minDate?.let { this.minDate = it.toEpochMillisNoon() }
    maxDate?.let { this.maxDate = it.toEpochMillisNoon() }

    // The view reports zero-based months, hence month + 1. The tag is written before onChange so
    // that the getter reads the new date.
    setOnDateChangeListener { view, year, month, dayOfMonth ->
        setTag(R.id.local_date, LocalDate.of(year, month + 1, dayOfMonth))
        newInverseListener?.onChange()
        newLister?.onSelectedDayChange(view, year, month, dayOfMonth)
    }

    date?.let {
        val value = it.toEpochMillisNoon()
        setTag(R.id.local_date, it)
        if (this.date != value) this.date = value
    }
    getLocalDate()?.let {
        newInverseListener?.onChange()
        newLister?.onSelectedDayChange(this, it.year, it.monthValue - 1, it.dayOfMonth)
    }
}

/**
 * Noon keeps the instant inside the same calendar day even when the zone offset shifts it by a few
 * hours.
 */
private fun LocalDate.toEpochMillisNoon(): Long {
    return atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochMillis
}
