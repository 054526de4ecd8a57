/*
 * Prepares opening hours for data binding. At construction, openingHoursText picks one of four
 * messages depending on which of hours.start and hours.end are set, and formats any dates with a
 * long localized date format. On the owner's ON_CREATE event, dayItems receives seven
 * OpeningHoursViewModel rows from Monday to Sunday, each built from the matching day field of
 * hours.
 */
package com.bravabex.ui.carpark

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.asset.OpeningHours
import com.bravabex.live.R
import ui.carpark.access.OpeningHoursViewModel
import app.ui.base.BaseViewModel
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class OpeningHoursFragmentViewModel(
private val hours: OpeningHours,
private val resourceProvider: ResourceProvider
) : BaseViewModel(), LifecycleObserver {
val dayItems = ObservableArrayList<OpeningHoursViewModel>()
val openingHoursText: ObservableField<String>

@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
fun onCreate() {
dayItems.addAll(
listOf(
OpeningHoursViewModel(DayOfWeek.MONDAY, hours.monday, resourceProvider),
OpeningHoursViewModel(DayOfWeek.TUESDAY, hours.tuesday, resourceProvider),
OpeningHoursViewModel(DayOfWeek.WEDNESDAY, hours.wednesday, resourceProvider),
OpeningHoursViewModel(DayOfWeek.THURSDAY, hours.thursday, resourceProvider),
OpeningHoursViewModel(DayOfWeek.FRIDAY, hours.friday, resourceProvider),
OpeningHoursViewModel(DayOfWeek.SATURDAY, hours.saturday, resourceProvider),
OpeningHoursViewModel(DayOfWeek.SUNDAY, hours.sunday, resourceProvider)
)
)
}

init {
openingHoursText = ObservableField(
with(resourceProvider) {
// For example, if start is set and end is null, the second branch applies and the
// opening_hours_from template receives only the formatted start date. If both are set, the from_to
// template receives both dates in that order.
when {
hours.start == null && hours.end == null -> getString(
R.string.perma_opening_hours
)
hours.start != null && hours.end == null -> String.format(
getString(R.string.opening_hours_from),
DATE_FORMATTER.format(hours.start)
)
hours.start == null && hours.end != null -> String.format(
getString(R.string.opening_hours_to),
DATE_FORMATTER.format(hours.end)
)
else -> String.format(
getString(R.string.opening_hours_from_to),
DATE_FORMATTER.format(hours.start),
DATE_FORMATTER.format(hours.end)
)
}
}
)
}

companion object {
/**
 * A single formatter is shared by all instances; ofLocalizedDate prints only the date fields of
 * start and end.
 */
private val DATE_FORMATTER = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
}
}
