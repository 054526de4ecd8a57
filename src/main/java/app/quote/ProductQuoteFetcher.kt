package app.quote

import com.bravabex.data.quote.QuoteRepository
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.quote.QuoteUnavailableException
import com.bravabex.domain.quote.UnavailabilityReason
import io.reactivex.rxjava3.core.Single
import org.threeten.bp.LocalDate

class ProductQuoteFetcher(private val repository: QuoteRepository) {

    fun fetchQuoteForProduct(
        productId: String,
        startDate: LocalDate
    ): Single<QuoteProposal> = repository.getQuoteForProduct(productId, startDate).flatMap {
        // Repository success is split here: an unavailable quote becomes a failure carrying its
        // reason.
        when {
            it.isAvailable -> Single.just(it)
            else ->
                Single.error(QuoteUnavailableException(it.unavailabilityReason ?: UnavailabilityReason.UNKNOWN))
        }
    }
}
