/*
 * Builds the view model for the on-street purchase preparation screen. It combines the
 * per-purchase data passed to createViewModel with the formatters, analytics, legal URL builder
 * and A/B testing coordinator that the factory holds, so callers supply only the selection and the
 * factory supplies the shared services.
 */
package app.onstreet

import com.bravabex.analytics.Analytics
import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.ui.onstreet.OnStreetPreparePurchaseViewModel
import legal.LegalUrlBuilder
import org.threeten.bp.Duration
import ui.format.DurationFormatter
import ui.format.PriceFormat

class OnStreetPreparePurchaseFactory(
        private val priceFormatter: PriceFormat,
        private val durationFormatter: DurationFormatter,
        private val analytics: Analytics,
        private val loadFileUseCase: LegalUrlBuilder,
        private val abTestingCoordinator: ABTestingCoordinator
) {

    fun createViewModel(
            asset: AssetSummary,
            proposal: QuoteProposal,
            fixedVehicle: Car,
            selectedZone: OnStreetZone,
            selectedRate: OnStreetZoneRate,
            userDuration: Duration?
    ): OnStreetPreparePurchaseViewModel {
        // Argument order must match the view model constructor's parameters. userDuration comes
        // after analytics and loadFileUseCase comes last, which is not the order of this factory's
        // own parameters.
        return OnStreetPreparePurchaseViewModel(
                asset,
                proposal,
                fixedVehicle,
                selectedZone,
                selectedRate,
                priceFormatter,
                durationFormatter,
                analytics,
                userDuration,
                abTestingCoordinator,
                loadFileUseCase
        )
    }
}
