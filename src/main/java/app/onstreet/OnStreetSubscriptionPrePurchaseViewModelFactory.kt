/*
 * Keeps the price formatter, analytics, quote rescheduler, legal URL builder and A/B testing
 * coordinator, and combines them with a zone, subscription rate, quote and vehicle given per call
 * to build an OnStreetSubscriptionPrePurchaseViewModel.
 */
package app.onstreet

import com.bravabex.analytics.Analytics
import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.onstreet.OnStreetSubscriptionZoneRate
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.quote.ParameterizedSubscriptionQuote
import com.bravabex.ui.onstreet.OnStreetSubscriptionPrePurchaseViewModel
import app.quote.QuoteRescheduler
import legal.LegalUrlBuilder
import ui.format.PriceFormat

class OnStreetSubscriptionPrePurchaseViewModelFactory(
    private val priceFormatter: PriceFormat,
    private val analytics: Analytics,
    private val updateSubQuoteUseCase: QuoteRescheduler,
    private val loadFileUseCase: LegalUrlBuilder,
    private val abTestingCoordinator: ABTestingCoordinator
) {

    /**
     * Returns a fresh view model on each call, while the dependencies are passed as references, so
     * every view model built here shares the same instances.
     */
    fun createViewModel(
        zone: OnStreetZone,
        rate: OnStreetSubscriptionZoneRate,
        quote: ParameterizedSubscriptionQuote,
        vehicle: Car
    ) = OnStreetSubscriptionPrePurchaseViewModel(zone, rate, quote, vehicle, priceFormatter, analytics,
                                                 updateSubQuoteUseCase, loadFileUseCase, abTestingCoordinator)
}
