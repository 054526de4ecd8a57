package app.quote

import com.bravabex.data.quote.QuoteRepository
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.quote.QuoteUnavailableException
import com.bravabex.domain.quote.UnavailabilityReason
import gk.r_2
import org.threeten.bp.LocalDate

class ProductQuoteFetcher(private val repository: QuoteRepository) {

    fun fetchQuoteForProduct(
        productId: String,
        startDate: LocalDate
    ): r_2<QuoteProposal> = repository.getQuoteForProduct(productId, startDate).m {
        // Repository success is split here: an unavailable quote becomes a failure carrying its
        // reason.
        when {
            it.isAvailable -> r_2.r(it)
            else ->
                r_2.k(QuoteUnavailableException(it.unavailabilityReason ?: UnavailabilityReason.UNKNOWN))
        }
    }
}
