/*
 * Loads the quote for extending an on-street session by a given duration and keeps only its asset
 * summary and first quote.
 */
package app.data.factory

import com.bravabex.data.quote.QuoteRepository
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import io.reactivex.rxjava3.core.Single
import org.threeten.bp.Duration

class ExtendQuoteLoader(private val quoteRepository: QuoteRepository) {

    fun loadExtendQuote(sessionId: Long, duration: Duration): Single<Pair<AssetSummary, QuoteProposal>> {
        return quoteRepository.getQuoteProposalsForOnStreetSessionExtend(sessionId, duration)
                .map { it.assetSummary to it.quotes.first() }
    }
}
