package app.onstreet

import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.onstreet.OnStreetSubscriptionZoneRate
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.ui.onstreet.OnStreetSubscriptionQuoteViewModel
import app.quote.SubscriptionQuoteFetcher
import ui.format.PriceFormat

/**
 * Builds an OnStreetSubscriptionQuoteViewModel from a zone, subscription rate and car given per
 * call, plus a quote fetcher, price formatter and resource provider shared by every view model it
 * creates.
 */
class OnStreetSubscriptionQuoteViewModelFactory(
    private val getQuotes: SubscriptionQuoteFetcher,
    private val priceFormatter: PriceFormat,
    private val resourceProvider: ResourceProvider
) {

    /**
     * The car goes last to the view model, after the shared dependencies, which differs from its
     * position in this method's parameters.
     */
    fun createViewModel(
        zone: OnStreetZone,
        rate: OnStreetSubscriptionZoneRate,
        car: Car
    ) = OnStreetSubscriptionQuoteViewModel(zone, rate, getQuotes, priceFormatter,
                                           resourceProvider, car)
}
