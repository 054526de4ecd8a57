/*
 * Passes a search for subscription products, filtered by asset ids and vehicle type, to
 * QuoteRepository and returns the repository's Single unchanged.
 */
package app.quote

import com.bravabex.data.quote.QuoteRepository
import com.bravabex.domain.quote.AssetSubscriptionProductProposals
import com.bravabex.domain.quote.AssociatedVehicleType
import io.reactivex.rxjava3.core.Single
import paging.Page

// Retrieves the subscription products for the given asset ids
class SubscriptionProductsByAsset(private val repository: QuoteRepository) {

    fun searchByAssets(
        assetId: List<Long>,
        vehicleType: AssociatedVehicleType
    ): Single<Page<AssetSubscriptionProductProposals>> {
        // No page number or page size is sent with this search.
        return repository.searchSubscriptionProducts(
            assetIds = assetId,
            vehicle = vehicleType
        )
    }
}
