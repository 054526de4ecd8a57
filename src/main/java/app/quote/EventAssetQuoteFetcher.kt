package app.quote

import com.bravabex.data.quote.QuoteRepository
import io.reactivex.rxjava3.core.Single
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
    ): Single<QuoteSelection> = repository
        .getQuoteProposalsForEvent(
            eventId,
            start,
            end,
            page = 0,
            pageSize = 1,
            assetIds = listOf(assetId)
        )
        .map {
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
