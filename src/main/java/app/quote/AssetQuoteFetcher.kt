package app.quote

import com.bravabex.data.quote.QuoteRepository
import com.bravabex.domain.quote.AssetQuoteProposals
import io.reactivex.rxjava3.core.Single
import org.threeten.bp.LocalDateTime

class AssetQuoteFetcher(private val quoteRepository: QuoteRepository) {

    /**
     * Fetches proposals for just this asset and returns the one whose id matches.
     */
    fun fetchForAsset(
        assetId: Long,
        start: LocalDateTime,
        end: LocalDateTime
    ): Single<AssetQuoteProposals> = quoteRepository
        .getQuoteProposalsForAssets(
            assetIds = listOf(assetId),
            start = start,
            end = end
        )
        .map { quotes ->
            quotes.data.first { it.summary.id == assetId }
        }
}
