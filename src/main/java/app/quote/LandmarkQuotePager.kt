/*
 * Searches quote proposals tied to a landmark over a time window and returns one page. The call
 * goes straight to the repository's general search with only the landmark, window, paging and
 * product filter set; elementsPerPage is sent as pageSize.
 */
package app.quote

import com.bravabex.data.quote.QuoteRepository
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.quote.AssetQuoteProposals
import io.reactivex.rxjava3.core.Single
import paging.Page
import org.threeten.bp.LocalDateTime

class LandmarkQuotePager(private val quoteRepository: QuoteRepository) {

    fun fetchForLandmark(
        landmarkId: Long,
        start: LocalDateTime,
        end: LocalDateTime,
        pageNumber: Int,
        elementsPerPage: Int,
        productTypes: List<ProductType>?
    ): Single<Page<AssetQuoteProposals>> =
        quoteRepository.searchProposals(
            start = start,
            end = end,
            pageNumber = pageNumber,
            pageSize = elementsPerPage,
            productTypes = productTypes,
            landmarkId = landmarkId
        )
}
