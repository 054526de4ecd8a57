/*
 * Builds a SubscriptionConfigureDetailsViewModel by combining the asset summary and quote given
 * per call with the price formatter, analytics and phone-config manager that the factory holds.
 */
package subscription2

import com.bravabex.analytics.Analytics
import com.bravabex.data.subscription.SharedPrefsConfigPhoneManager
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.ui.subscription.SubscriptionConfigureDetailsViewModel
import ui.format.PriceFormat

class SubscriptionConfigureDetailsViewModelFactory(
    private val priceFormatter: PriceFormat,
    private val analytics: Analytics,
    private val sharedPrefsConfigPhoneManager: SharedPrefsConfigPhoneManager
) {

    /**
     * Each call constructs a new view model, and nothing is cached between calls.
     */
    fun createViewModel(assetSummary: AssetSummary, quote: QuoteProposal): SubscriptionConfigureDetailsViewModel {
        return SubscriptionConfigureDetailsViewModel(assetSummary, quote, priceFormatter, analytics, sharedPrefsConfigPhoneManager)
    }
}
