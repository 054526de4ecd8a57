/*
 * Defines the contract for a view that picks a quote date range, typed to one QuoteAvailableDates
 * subtype. The view is attached, fed available dates, and reports a chosen start and end through
 * onDatesSet.
 */
package com.bravabex.ui.view

import android.view.View
import com.bravabex.domain.quote.QuoteAvailableDates
import org.threeten.bp.ZonedDateTime

internal interface QuoteDatesView<T : QuoteAvailableDates> {

    val dateClass: Class<T>

    val layoutRes: Int

    fun setAvailableDates(availableDates: T)
    var onDatesSet: (start: ZonedDateTime, end: ZonedDateTime) -> Unit
    /**
     * Erasure makes this cast unchecked, so it does not itself check the argument against
     * dateClass.
     */
    @Suppress("UNCHECKED_CAST")
    fun bindAvailableDates(availableDates: QuoteAvailableDates) {
        setAvailableDates(availableDates as T)
    }
    fun attachView(view: View)
    fun reset()
    fun setDateRange(start: ZonedDateTime, end: ZonedDateTime)
}
