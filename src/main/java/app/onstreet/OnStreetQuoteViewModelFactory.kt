/*
 * Holds the shared loaders, formatters and resource provider, so each screen supplies only the
 * zone, rate and car when it builds an OnStreetQuoteViewModel.
 */
package app.onstreet

import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate
import com.bravabex.ui.onstreet.OnStreetQuoteViewModel
import app.data.factory.AssetQuoteLoader
import app.data.factory.RateQuoteLoader
import ui.format.DurationFormatter
import ui.format.PriceFormat

class OnStreetQuoteViewModelFactory(
    private val getDefaultOnStreetQuotes: AssetQuoteLoader,
    private val getOnStreetQuoteForDurationUseCase: RateQuoteLoader,
    private val priceFormatter: PriceFormat,
    private val durationFormatter: DurationFormatter,
    private val resourceProvider: ResourceProvider
) {

    /**
     * Creates a new view model on every call; the view model takes resourceProvider before
     * durationFormatter, the reverse of this class's constructor order.
     */
    fun createViewModel(zone: OnStreetZone, rate: OnStreetZoneRate, car: Car) =
            OnStreetQuoteViewModel(zone, rate, car, getDefaultOnStreetQuotes,
                                   getOnStreetQuoteForDurationUseCase, priceFormatter,
                                   resourceProvider, durationFormatter)
}
