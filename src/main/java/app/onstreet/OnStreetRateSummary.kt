/*
 * Builds a display summary of an on-street rate from a zone rate with a caller-chosen state, from
 * a parking session, or from a subscription rate. Every constructor delegates to the private one,
 * which derives conditionsText and expanded.
 */
package app.onstreet

import com.bravabex.domain.commons.HtmlString
import com.bravabex.domain.onstreet.OnStreetSubscriptionZoneRate
import com.bravabex.domain.onstreet.OnStreetZoneRate
import com.bravabex.domain.session.ParkingSession
import com.bravabex.ui.onstreet.SummaryState
import ui.event.linkify

class OnStreetRateSummary private constructor(
    val name: String,
    private val conditions: HtmlString,
    private val state: SummaryState = SummaryState.RESUME
) {
    constructor(rate: OnStreetZoneRate, state: SummaryState) : this(
        rate.name,
        conditions = rate.conditions,
        state
    )

    /**
     * The name comes from the first trunk's linked order and is empty if any link in that chain is
     * null. State stays at the RESUME default, so expanded is always false.
     */
    constructor(session: ParkingSession) : this(
        name = session.trunks.firstOrNull()?.linkedOrder?.onStreetDetails?.rateName.orEmpty(),
        conditions = HtmlString("")
    )

    constructor(subRate: OnStreetSubscriptionZoneRate) : this(
        name = subRate.name,
        conditions = subRate.description,
        state = SummaryState.EXPAND
    )

    val conditionsText = conditions.linkify()

    /**
     * Both conditions are needed, so an EXPAND subscription rate with blank conditions text still
     * shows collapsed.
     */
    val expanded = state == SummaryState.EXPAND && conditionsText.isNotBlank()
}
