/*
 * Produces SubscriptionRatesViewModel instances by combining the product and asset summary chosen
 * per call with the price formatter, quote fetcher, conditions loader and analytics that the
 * factory holds for every view model it creates.
 */
package subscription2

import com.bravabex.analytics.Analytics
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.SubscriptionProduct
import com.bravabex.ui.subscription.SubscriptionRatesViewModel
import right.file.RightConditionsLoader
import ui.format.PriceFormat
import app.quote.ProductQuoteFetcher

class SubscriptionRatesViewModelFactory(private val priceFormatter: PriceFormat,
                                        private val getQuoteUseCase: ProductQuoteFetcher,
                                        private val getConditionsUseCase: RightConditionsLoader,
                                        private val analytics: Analytics) {

    /**
     * The product and asset summary are passed in the same order they arrive, and a new view model
     * is built on each call.
     */
    fun createViewModel(product: SubscriptionProduct, assetSummary: AssetSummary): SubscriptionRatesViewModel {
        return SubscriptionRatesViewModel(product, assetSummary, priceFormatter, getQuoteUseCase, getConditionsUseCase, analytics)
    }
}
