/*
 * Has the same four fields as ParameterizedQuotes, but it is a separate data class, so instances
 * of the two never compare equal.
 */
package app.quote

import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.domain.quote.QuoteAvailableDates
import paging.Page
import org.threeten.bp.ZonedDateTime

data class ParameterizedQuotesAndWalkingTime(
    val selectedStart: ZonedDateTime,
    val selectedEnd: ZonedDateTime,
    val availableDates: QuoteAvailableDates,
    val page: Page<AssetQuoteProposals>
)
