/*
 * Passes a paged quote request for several assets straight to the repository, with no change to
 * its result. The window, page number, page size and optional product-type filter are forwarded
 * positionally, so their order must match the repository signature.
 */
package app.quote

import com.bravabex.data.quote.QuoteRepository
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.quote.AssetQuoteProposals
import io.reactivex.rxjava3.core.Single
import paging.Page
import org.threeten.bp.LocalDateTime

class AssetsQuotePager(private val quoteRepository: QuoteRepository) {

    fun fetchForAssets(
        assets: List<Long>,
        start: LocalDateTime,
        end: LocalDateTime,
        pageNumber: Int,
        elementsPerPage: Int,
        productTypes: List<ProductType>?
    ): Single<Page<AssetQuoteProposals>> =
        quoteRepository.getQuoteProposalsForAssets(
            assets,
            start,
            end,
            pageNumber,
            elementsPerPage,
            productTypes
        )
}
