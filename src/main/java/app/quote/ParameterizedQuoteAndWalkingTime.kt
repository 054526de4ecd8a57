/*
 * Bundles the selected start and end times, the available quote dates and a single set of asset
 * quote proposals.
 */
package app.quote

import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.domain.quote.QuoteAvailableDates
import org.threeten.bp.ZonedDateTime

data class ParameterizedQuoteAndWalkingTime(
    val selectedStart: ZonedDateTime,
    val selectedEnd: ZonedDateTime,
    val availableDates: QuoteAvailableDates,
    val quote: AssetQuoteProposals
)
