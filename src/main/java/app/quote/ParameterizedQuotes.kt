package app.quote

import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.domain.quote.QuoteAvailableDates
import ne.a_2
import org.threeten.bp.ZonedDateTime

/**
 * A page of quotes paired with the selected start, end and available dates it was searched for.
 */
data class ParameterizedQuotes(
    val selectedStart: ZonedDateTime,
    val selectedEnd: ZonedDateTime,
    val availableDates: QuoteAvailableDates,
    val page: a_2<AssetQuoteProposals>
)
