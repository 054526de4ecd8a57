package app.quote

import com.bravabex.data.quote.QuoteRepository
import com.bravabex.domain.quote.AssetSubscriptionProductProposals
import com.bravabex.domain.quote.AssociatedVehicleType
import io.reactivex.rxjava3.core.Single

class SubscriptionProductFetcher(private val quoteRepository: QuoteRepository) {

    /**
     * Searches for one asset and returns the first result; an empty result throws
     * NoSuchElementException.
     */
    fun fetchSubscriptionProduct(
        assetId: Long,
        vehicleType: AssociatedVehicleType
    ): Single<AssetSubscriptionProductProposals> = quoteRepository
        .searchSubscriptionProducts(assetIds = listOf(assetId), vehicleType = vehicleType)
        .map { it.data.first() }
}
