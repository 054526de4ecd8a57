/*
 * Builds a SubscriptionDetailsViewModel for one subscription id, passing the optional already
 * known subscription as its initial value. The formatters and use cases given to the factory are
 * handed unchanged to every view model it creates, while each create call returns a new instance.
 */
package subscription.ui

import com.bravabex.domain.subscription.Subscription
import subscription.SubscriptionByIdUseCase
import com.bravabex.ui.account.subscription.SubscriptionDetailsViewModel
import ui.format.PeriodDisplay
import ui.format.PriceFormat
import app.gate.GateSpecLookup

class SubscriptionDetailsViewModelFactory(
    private val priceFormatter: PriceFormat,
    private val periodFormatter: PeriodDisplay,
    private val getById: SubscriptionByIdUseCase,
    private val getMasSpecs: GateSpecLookup
) {
    fun create(subscriptionId: String, subscription: Subscription?): SubscriptionDetailsViewModel {
        return SubscriptionDetailsViewModel(
            subscriptionId = subscriptionId,
            initialSubscription = subscription,
            priceFormatter = priceFormatter,
            periodFormatter = periodFormatter,
            getById = getById,
            getMasSpecs = getMasSpecs
        )
    }
}
