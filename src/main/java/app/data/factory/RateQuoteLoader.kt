/*
 * Requests a quote for one rate, plate and duration and pairs the asset summary with the first
 * proposal.
 */
package app.data.factory

import com.bravabex.data.quote.QuoteRepository
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.onstreet.QuoteNotAvailableException
import com.bravabex.domain.quote.QuoteProposal
import io.reactivex.rxjava3.core.Single
import org.threeten.bp.Duration

class RateQuoteLoader(
        private val quoteRepository: QuoteRepository
) {

    fun loadQuote(rateId: String, plateNumber: String, duration: Duration): Single<Pair<AssetSummary, QuoteProposal>> {
        // The duration is wrapped in a one-element list, so at most one proposal is expected back.
        return quoteRepository.getProposalsForOnStreetRateAndCar(rateId, plateNumber, listOf(duration))
                .map { (summary, quotes) ->
                    val proposal = quotes.firstOrNull() ?: throw QuoteNotAvailableException()

                    // If the quote list is empty, the throw above becomes an error on the Single
                    // instead of this pair.
                    summary to proposal
                }
    }
}
