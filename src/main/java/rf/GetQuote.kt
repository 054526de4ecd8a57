/*
 * Wraps the repository's quantity quote call as a use case; the returned Single is the
 * repository's own, so its threading and errors are the repository's.
 */
package rf

import com.bravabex.data.quote.QuoteRepository
import com.bravabex.domain.quote.QuoteProposal
import io.reactivex.rxjava3.core.Single

/** The quote for changing a subscription's vehicle quantity to [quantity]. */
class GetQuote(private val repository: QuoteRepository) {
    fun execute(subscriptionId: String, quantity: Int): Single<QuoteProposal> =
        repository.getQuantityQuote(subscriptionId, quantity)
}
