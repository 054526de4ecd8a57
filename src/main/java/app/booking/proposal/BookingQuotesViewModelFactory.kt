/*
 * Holds the quote search use cases, the price and duration formatters, analytics, the hands-free
 * check and the A/B testing coordinator. It passes them all to a new BookingQuotesViewModel each
 * time createViewModel is called. The only per-call input is the optional initial search args, so
 * one factory can produce view models for different starting searches.
 */
package app.booking.proposal

import com.bravabex.analytics.Analytics
import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.bravabex.ui.booking.quote.BookingQuotesViewModel
import com.bravabex.ui.booking.quote.QuotesInitialSearchArgs
import ui.format.DurationFormatter
import ui.format.PriceFormat
import handsfree.IsHandsFreeActivatedUseCase
import app.quote.AssetsQuotePager
import app.quote.LandmarkQuotePager
import app.quote.NearbyQuoteSearch

class BookingQuotesViewModelFactory(
    private val getQuotesAroundPositionUseCase: NearbyQuoteSearch,
    private val getQuotesForFixedAssetsUseCase: AssetsQuotePager,
    private val getQuotesForLandmarkUseCase: LandmarkQuotePager,
    private val priceFormatter: PriceFormat,
    private val durationFormatter: DurationFormatter,
    private val analytics: Analytics,
    private val isHandsFreeActivated: IsHandsFreeActivatedUseCase,
    private val abTestingCoordinator: ABTestingCoordinator,
) {
    /**
     * Each call returns a new instance. Passing null, the default, starts it without initial
     * search args.
     */
    fun createViewModel(initialSearchArgs: QuotesInitialSearchArgs? = null): BookingQuotesViewModel {
        return BookingQuotesViewModel(
            initialSearchArgs = initialSearchArgs,
            getQuotes = getQuotesAroundPositionUseCase,
            getQuotesForFixedAssets = getQuotesForFixedAssetsUseCase,
            getQuotesForLandmark = getQuotesForLandmarkUseCase,
            priceFormatter = priceFormatter,
            durationFormatter = durationFormatter,
            analytics = analytics,
            handsFreeActivated = isHandsFreeActivated,
            abTestingCoordinator = abTestingCoordinator
        )
    }
}
