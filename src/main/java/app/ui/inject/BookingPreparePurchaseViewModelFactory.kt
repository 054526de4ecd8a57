/*
 * Holds the shared services that BookingPreparePurchaseViewModel needs and combines them with
 * per-booking values to build one view model per call; no state is kept between calls.
 */
package app.ui.inject

import com.bravabex.analytics.Analytics
import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.ui.booking.purchase.BookingPreparePurchaseViewModel
import com.bravabex.ui.util.distance.Distance
import legal.LegalUrlBuilder
import ui.format.PriceFormat

class BookingPreparePurchaseViewModelFactory(private val priceFormatter: PriceFormat, private val analytics: Analytics,
                                             private val loadFileUseCase: LegalUrlBuilder, private val abTestingCoordinator: ABTestingCoordinator) {
    fun createViewModel(asset: AssetSummary,
                        proposal: QuoteProposal,
                        walkingDistanceInMeters: Distance?,
                        selectedVehicle: Car,
                        initialAddress: UserPostalAddress? ) : BookingPreparePurchaseViewModel {
     // Constructor order differs from this method's: the services sit among the per-booking
     // values, and initialAddress, which may be null, goes eighth, after loadFileUseCase.
     return   BookingPreparePurchaseViewModel(asset, proposal, walkingDistanceInMeters, selectedVehicle, priceFormatter,
                analytics, loadFileUseCase, initialAddress, abTestingCoordinator)

    }
}
