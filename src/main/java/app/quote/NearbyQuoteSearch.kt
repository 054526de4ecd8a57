package app.quote

import com.bravabex.data.quote.QuoteRepository
import com.bravabex.domain.asset.AccessControl
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.places.PlaceType
import com.bravabex.domain.quote.AssetQuoteProposals
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import paging.Page
import org.threeten.bp.LocalDateTime

class NearbyQuoteSearch(private val quoteRepository: QuoteRepository) {

    /**
     * Searches within a fixed 5000 m radius of the given point and rebuilds the page with the
     * repository's counts.
     */
    fun searchNearby(
        latitude: Double,
        longitude: Double,
        start: LocalDateTime,
        end: LocalDateTime,
        pageNumber: Int,
        elementsPerPage: Int,
        ownerIds: List<String>?,
        productTypes: List<ProductType>?,
        accessModes: List<AccessControl>?,
        type: PlaceType
    ): Single<Page<AssetQuoteProposals>> = quoteRepository.searchProposals(
        pickupTime = start,
        returnTime = end,
        pickupLatitude = latitude,
        pickupLongitude = longitude,
        //limiting the query range to 5 kilometers
        radiusToSearchInMeters = 5000L,
        pageNumber = pageNumber,
        elementsPerPage = elementsPerPage,
        operatorIds = ownerIds,
        productTypes = productTypes,
        accessModes = accessModes
    ).flatMap { proposalPage -> Observable
            .fromIterable(proposalPage.data)
            .concatMapSingle {
                Single.just(
                    when (type) {
                        // For a city search the distance is cleared, since distance to a whole
                        // city is not shown.
                        PlaceType.TYPE_CITY -> it.copy(distance = null)
                        else -> it
                    }
                )
            }
            .toList()
            .map { proposals ->
                Page(
                    proposals,
                    proposalPage.pageNumber,
                    proposalPage.totalPages,
                    proposalPage.totalCount
                )
            }
    }
}
