/*
 * Holds the quote fetcher, the formatters and the A/B testing coordinator, so a
 * BookingQuotesCarParkViewModel can be built from the per-screen values alone.
 */
package booking.quote.carpark

import app.quote.AssetQuoteFetcher
import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.AssetQuoteProposals
import com.bravabex.ui.booking.quote.carpark.BookingQuotesCarParkViewModel
import org.threeten.bp.LocalDateTime
import ui.format.DurationFormatter
import ui.format.PriceFormat

class BookingQuotesCarParkViewModelFactory(
    private val getQuotesForAssetWithDatesUseCase: AssetQuoteFetcher,
    private val priceFormatter: PriceFormat,
    private val durationFormatter: DurationFormatter,
    private val abTestingCoordinator: ABTestingCoordinator
) {
    /**
     * Passes the arguments by position with start before end, which is the reverse of the
     * declaration order in BookingQuotesCarParkArgs, so callers must map those two fields by name.
     * Each call builds a new view model.
     */
    fun create(
        assetSummary: AssetSummary,
        start: LocalDateTime?,
        end: LocalDateTime?,
        initialProposals: AssetQuoteProposals?
    ): BookingQuotesCarParkViewModel =
        BookingQuotesCarParkViewModel(
            assetSummary,
            start,
            end,
            initialProposals,
            getQuotesForAssetWithDatesUseCase,
            priceFormatter,
            durationFormatter,
            abTestingCoordinator
        )
}
