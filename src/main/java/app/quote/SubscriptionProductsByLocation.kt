/*
 * Searches for subscription products around a latitude and longitude. It passes the caller's
 * paging, owner and access-mode filters and vehicle type to QuoteRepository and returns the
 * repository's Single of one page unchanged. The search radius is fixed here, not chosen by the
 * caller.
 */
package app.quote

import com.bravabex.data.quote.QuoteRepository
import com.bravabex.domain.asset.AccessControl
import com.bravabex.domain.places.PlaceType
import com.bravabex.domain.quote.AssetSubscriptionProductProposals
import com.bravabex.domain.quote.AssociatedVehicleType
import io.reactivex.rxjava3.core.Single
import paging.Page

class SubscriptionProductsByLocation(private val repository: QuoteRepository) {

    fun searchByLocation(
        latitude: Double,
        longitude: Double,
        pageNumber: Int,
        elementsPerPage: Int,
        ownerIds: List<String>?,
        accessModes: List<AccessControl>?,
        type: PlaceType,
        vehicle: AssociatedVehicleType
    ): Single<Page<AssetSubscriptionProductProposals>> {
        return repository.searchSubscriptionProducts(
            latitude = latitude,
            longitude = longitude,
            radius = 5000L,
            pageNumber = pageNumber,
            pageSize = elementsPerPage,
            ownerIds = ownerIds,
            accessModes = accessModes,
            vehicle = vehicle
        )
    }
}
