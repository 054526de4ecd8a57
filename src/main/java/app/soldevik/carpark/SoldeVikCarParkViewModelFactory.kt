/*
 * Holds the quote fetcher, the formatters and the A/B testing coordinator that all car park view
 * models share. Each create call combines them with one screen's event, asset and preselected
 * values into a new SoldeVikCarParkViewModel. Nothing is cached.
 */
package app.soldevik.carpark

import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.domain.quote.QuoteAvailableDates
import com.bravabex.ui.booking.event.carpark.SoldeVikCarParkViewModel
import app.quote.EventAssetQuoteFetcher
import ui.format.DurationFormatter
import ui.format.PriceFormat
import org.threeten.bp.ZonedDateTime

/**
 * Builds an SoldeVikCarParkViewModel from per-screen values plus the shared fetcher, formatters
 * and A/B testing coordinator.
 */
class SoldeVikCarParkViewModelFactory(
        private val getQuotesForAssetOnEvent: EventAssetQuoteFetcher,
        private val durationFormatter: DurationFormatter,
        private val priceFormatter: PriceFormat,
        private val abTestingCoordinator: ABTestingCoordinator
) {
    /**
     * The parameters take proposals before available dates, but the constructor below receives
     * available dates first. Keep that order if either signature changes.
     */
    fun create(
            eventId: Long,
            assetId: Long,
            preselectedStartTime: ZonedDateTime?,
            preselectedEndTime: ZonedDateTime?,
            preselectedQuoteProposals: AssetQuoteProposals?,
            preselectedAvailableDates: QuoteAvailableDates?
    ): SoldeVikCarParkViewModel {
        return SoldeVikCarParkViewModel(
                eventId,
                assetId,
                preselectedStartTime,
                preselectedEndTime,
                preselectedAvailableDates,
                preselectedQuoteProposals,
                getQuotesForAssetOnEvent,
                durationFormatter,
                priceFormatter,
                abTestingCoordinator
        )
    }
}
