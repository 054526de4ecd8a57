/*
 * Creates a SubscriptionViewModel from the asset summary and product list given per call, adding
 * the shared price formatter and analytics. The constructor takes the products first and the asset
 * summary third.
 */
package subscription2

import com.bravabex.analytics.Analytics
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.SubscriptionProduct
import com.bravabex.ui.subscription.SubscriptionViewModel
import ui.format.PriceFormat

class SubscriptionOverviewViewModelFactory(
        private val priceFormatter: PriceFormat,
        private val analytics: Analytics
) {

    fun createViewModel(assetSummary: AssetSummary, products: List<SubscriptionProduct>): SubscriptionViewModel {
        return SubscriptionViewModel(products, priceFormatter, assetSummary, analytics)
    }
}
