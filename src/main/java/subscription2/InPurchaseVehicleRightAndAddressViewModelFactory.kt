/*
 * Builds the view model for the in-purchase vehicle right and address screen by combining
 * long-lived services with data for one purchase. The use case, formatter, analytics, phone config
 * manager and A/B testing coordinator are fixed in the constructor and shared by every view model
 * it creates. The requested right, quote proposal and asset summary are supplied on each
 * createViewModel call.
 */
package subscription2

import app.car.RightVehiclesSource
import com.bravabex.analytics.Analytics
import com.bravabex.data.subscription.SharedPrefsConfigPhoneManager
import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.right.RequestedVehicleRight
import com.bravabex.ui.subscription.InPurchaseVehicleRightAndAddressViewModel
import ui.format.PriceFormat

class InPurchaseVehicleRightAndAddressViewModelFactory(
    private val useCase: RightVehiclesSource,
    private val priceFormatter: PriceFormat,
    private val analytics: Analytics,
    private val sharedPrefsConfigPhoneManager: SharedPrefsConfigPhoneManager,
    private val abTestingCoordinator: ABTestingCoordinator
) {
    /**
     * Each call returns a new instance, and the use case and phone manager are passed under the
     * names getVehiclesUseCase and phoneConfigManager.
     */
    fun createViewModel(
        right: RequestedVehicleRight,
        proposal: QuoteProposal,
        assetSummary: AssetSummary
    ) = InPurchaseVehicleRightAndAddressViewModel(
        getVehiclesUseCase = useCase,
        requestedVehicleRight = right,
        quoteProposal = proposal,
        assetSummary = assetSummary,
        priceFormatter = priceFormatter,
        analytics = analytics,
        phoneConfigManager = sharedPrefsConfigPhoneManager,
        abTestingCoordinator = abTestingCoordinator,
    )
}
