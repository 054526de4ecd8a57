/*
 * Bundles the selected start and end times, the available quote dates and one page of asset quote
 * proposals.
 */
package app.quote

import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.domain.quote.QuoteAvailableDates
import paging.Page
import org.threeten.bp.ZonedDateTime

data class ParameterizedQuotes(
    val selectedStart: ZonedDateTime,
    val selectedEnd: ZonedDateTime,
    val availableDates: QuoteAvailableDates,
    val page: Page<AssetQuoteProposals>
)
