/*
 * Builds the booking configuration view model by pairing the asset, quote and optional chosen car
 * passed to create with the one price formatter shared by every call.
 */
package app.booking

import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.ui.booking.config.BookingConfigViewModel
import ui.format.PriceFormat

class BookingConfigFactory(
    private val priceFormatter: PriceFormat
) {
    fun create(
        assetSummary: AssetSummary,
        quoteProposal: QuoteProposal,
        selectedVehicle: Car?
    ): BookingConfigViewModel = BookingConfigViewModel(
        assetSummary,
        quoteProposal,
        priceFormatter,
        selectedVehicle
    )
}
