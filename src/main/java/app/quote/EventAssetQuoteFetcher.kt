package app.quote

import com.bravabex.data.quote.QuoteRepository
import gk.r_2
import org.threeten.bp.ZonedDateTime

class EventAssetQuoteFetcher(private val repository: QuoteRepository) {

    /**
     * Asks for a single-item page restricted to this asset, then keeps the repository's selected
     * dates and available dates.
     */
    fun fetchForEvent(
        eventId: Long,
        assetId: Long,
        start: ZonedDateTime?,
        end: ZonedDateTime?
    ): r_2<QuoteSelection> = repository
        .getQuoteProposalsForEvent(
            eventId,
            start,
            end,
            page = 0,
            pageSize = 1,
            assetIds = listOf(assetId)
        )
        .s {
            QuoteSelection(
                selectedStart = it.selectedStart,
                selectedEnd = it.selectedEnd,
                availableDates = it.availableDates,
                assetQuote = it.page.data.first { assetQuotes ->
                    assetQuotes.summary.id == assetId
                }
            )
        }
}
