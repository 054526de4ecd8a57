/*
 * Fetches the quote proposals for a parking session and pairs them with that session's car. The
 * quote lookup runs first. A result with no quotes ends the Maybe empty, and in that case the
 * session is never read. Otherwise one session value is read and its car is paired with the
 * proposals. Errors from either repository reach the caller as Maybe errors.
 */
package account.quote

import com.bravabex.data.quote.QuoteRepository
import com.bravabex.data.session.ParkingSessionsRepository
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.domain.session.ParkingSession
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

class QuoteWithSessionUseCase(
        private val quoteRepository: QuoteRepository,
        private val sessionsRepository: ParkingSessionsRepository
) {
    fun getProposalsWithCar(sessionId: Long): Maybe<Pair<AssetQuoteProposals, Car>> =
            quoteRepository
                    .getQuoteProposalsForSession(sessionId)
                    .flatMapMaybe(NonEmptyProposalsFilter::filterNonEmpty)
                    .flatMap {
                        // firstOrError takes just the current session value, so later updates are
                        // ignored. If the stream completes without a value, the result is a
                        // NoSuchElementException error.
                        sessionsRepository
                                .observeSession(sessionId)
                                .firstOrError()
                                .map(ProposalCarPairMapper(it))
                                .toMaybe()
                    }

    /**
     * An empty quotes list becomes an empty Maybe, which stops the chain before the session
     * lookup.
     */
    private object NonEmptyProposalsFilter {
        fun filterNonEmpty(it: AssetQuoteProposals): Maybe<AssetQuoteProposals> = when {
            it.quotes.isEmpty() -> Maybe.empty()
            else -> Maybe.just(it)
        }
    }

    /**
     * Holds the proposals captured from the outer lambda so that the session can be mapped to the
     * pair.
     */
    private class ProposalCarPairMapper(private val proposals: AssetQuoteProposals) :
            Function<ParkingSession, Pair<AssetQuoteProposals, Car>> {

        override fun apply(it: ParkingSession): Pair<AssetQuoteProposals, Car> {
            return proposals to it.car
        }

    }
}
