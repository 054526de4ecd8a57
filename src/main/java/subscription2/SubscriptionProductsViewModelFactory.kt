/*
 * Builds a new SubscriptionProductsViewModel on each call. It passes the optional initial search
 * arguments together with the two product use cases, the formatter and the analytics injected into
 * the factory.
 */
package subscription2

import com.bravabex.analytics.Analytics
import app.quote.SubscriptionProductsByAsset
import app.quote.SubscriptionProductsByLocation
import com.bravabex.ui.booking.quote.QuotesInitialSearchArgs
import ui.format.PriceFormat
import com.bravabex.ui.subscription.SubscriptionProductsViewModel

class SubscriptionProductsViewModelFactory(
  private val getProductsAroundPositionUseCase: SubscriptionProductsByLocation,
  private val priceFormatter: PriceFormat,
  private val analytics: Analytics,
  private val subsWithAssetsUseCase: SubscriptionProductsByAsset
) {
  fun createViewModel(initialSearchArgs: QuotesInitialSearchArgs?): SubscriptionProductsViewModel {
    // initialSearchArgs may be null and is passed through unchanged.
    return SubscriptionProductsViewModel(initialSearchArgs, getProductsAroundPositionUseCase, priceFormatter,
      analytics, subsWithAssetsUseCase)
  }
}
