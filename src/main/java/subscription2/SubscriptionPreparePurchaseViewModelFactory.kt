/*
 * Creates SubscriptionPreparePurchaseViewModel instances. It pairs the per-screen values passed to
 * createViewModel with the formatter, analytics, legal URL builder and A/B testing coordinator
 * held by the factory. A new view model is built on each call, and the factory keeps no other
 * state.
 */
package subscription2

import com.bravabex.analytics.Analytics
import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.bravabex.domain.account.car.Vehicle
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.user.model.UserPostalAddress
import legal.LegalUrlBuilder
import ui.format.PriceFormat
import com.bravabex.ui.subscription.SubscriptionPreparePurchaseViewModel
import com.bravabex.ui.util.distance.Distance

class SubscriptionPreparePurchaseViewModelFactory(
  private val priceFormatter: PriceFormat,
  private val analytics: Analytics,
  private val loadFileUseCase: LegalUrlBuilder,
  private val abTestingCoordinator: ABTestingCoordinator
) {
  fun createViewModel(assetSummary: AssetSummary, proposal: QuoteProposal, walkingDistanceInMeters: Distance?, fixedVehicle: Vehicle, address: UserPostalAddress, deliveryAddress: UserPostalAddress?): SubscriptionPreparePurchaseViewModel {
    // Arguments are positional, so their order must match the view model's constructor: the
    // per-call values come first, then the injected ones.
    return SubscriptionPreparePurchaseViewModel(assetSummary, proposal, walkingDistanceInMeters, fixedVehicle, address, deliveryAddress, priceFormatter,
      analytics, loadFileUseCase, abTestingCoordinator)
  }
}
