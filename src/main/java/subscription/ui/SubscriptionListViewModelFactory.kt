/*
 * Creates a new SubscriptionListViewModel on each call, giving every one the same page use case
 * and price formatter.
 */
package subscription.ui

import subscription.SubscriptionPageUseCase
import ui.format.PriceFormat

class SubscriptionListViewModelFactory(
        private val useCase: SubscriptionPageUseCase,
        private val priceFormatter: PriceFormat
) {
    fun create(): SubscriptionListViewModel {
        return SubscriptionListViewModel(
                useCase,
                priceFormatter
        )
    }

}
