/*
 * Supplies the confirmation text, terms text and summary for the ticketless success screen from a
 * zone and its rate, and forwards the Done action to whichever Navigator is attached.
 */
package com.bravabex.ui.onstreet

import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleObserver
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate
import com.bravabex.live.R
import app.util.zonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import app.order.details.ZoneRateSummary
import ui.event.linkify
import app.ui.base.BaseViewModel

class OnStreetSuccessTicketlessViewModel (
    private val rate: OnStreetZoneRate,
    private val zone: OnStreetZone,
    private val resourceProvider: ResourceProvider
) : BaseViewModel(), LifecycleObserver {

    /**
     * Computed once at construction: the rate's validity end is formatted as a long localized date
     * without a time, inserted into the string resource, then parsed as legacy-mode HTML.
     */
    val confirmationText =
        HtmlCompat.fromHtml(
            String.format(
                resourceProvider.getString(R.string.onstreet_session_confirmed_ticketless),
                LONG_DATE_FORMATTER.format(rate.rightRules.validUntil.zonedDateTime)
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

    private var listener: Navigator? = null
    /**
     * Null when the rate carries no ticketless information.
     */
    val termsText = rate.rightRules.ticketLessInformation?.linkify()

    val summary = ZoneRateSummary(rate, zone)

    fun onDone() {
        listener?.navigateBack()
    }

    fun setListener(listener: Navigator?) {
        this.listener = listener
    }

    companion object {
        private val LONG_DATE_FORMATTER = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
    }

    interface Navigator {
        fun navigateBack()
    }
}
