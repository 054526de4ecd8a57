/*
 * Keeps one price formatter and one product fetcher, and builds a car park quote view model for
 * each asset and vehicle type it is asked for.
 */
package subscription2

import app.quote.SubscriptionProductFetcher
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.domain.quote.SubscriptionProduct
import com.bravabex.ui.subscription.SubscriptionQuoteCarParkViewModel
import ui.format.PriceFormat

class SubscriptionQuoteCarParkViewModelFactory(
    private val priceFormatter: PriceFormat,
    private val getSubProductForAsset: SubscriptionProductFetcher,
) {
    fun createViewModel(
        assetSummary: AssetSummary,
        initialProposals: Array<SubscriptionProduct>?,
        vehicleType: AssociatedVehicleType,
    ) = SubscriptionQuoteCarParkViewModel(
        assetSummary = assetSummary,
        vehicleType = vehicleType,
        initialProposals = initialProposals?.toList(),
        getSubProductForAsset = getSubProductForAsset,
        priceFormatter = priceFormatter
    )
}
