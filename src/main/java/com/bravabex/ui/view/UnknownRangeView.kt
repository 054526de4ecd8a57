/*
 * Date view for quotes whose available dates are unknown. It offers no picking, so reset and
 * setAvailableDates do nothing and onDatesSet is never called here. It only writes a given range
 * into a simple text view as a from-to string.
 */
package com.bravabex.ui.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bravabex.domain.quote.UnknownAvailableDates
import com.bravabex.live.R
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

internal class UnknownRangeView : QuoteDatesView<UnknownAvailableDates> {

    companion object {
        private val DATE_FORMAT = DateTimeFormatter.ofPattern("d MMM HH:mm")
    }

    override val layoutRes: Int = R.layout.fragment_common_simple_text

    override val dateClass = UnknownAvailableDates::class.java

    override var onDatesSet: (ZonedDateTime, ZonedDateTime) -> Unit = { _, _ -> }

    private lateinit var textView: TextView

    private lateinit var context: Context

    override fun reset() {

    }

    override fun setAvailableDates(availableDates: UnknownAvailableDates) {

    }

    override fun attachView(view: View) {
        textView = view.findViewById(R.id.simple_text)
        // Kept so setDateRange can load the string resource; attachView must run before it.
        context = view.context
    }

    override fun setDateRange(start: ZonedDateTime, end: ZonedDateTime) {
        // Each end is formatted like "5 Mar 14:30", with month text in the default locale.
        textView.text = context.getString(R.string.from_date_to_date,
            start.format(DATE_FORMAT),
            end.format(DATE_FORMAT))
    }
}
