/*
 * Builds one CancelSubscriptionViewModel per call, passing the nullable ids and ToS URL through
 * unchanged and inserting the single injected use case before tosUrl.
 */
package app.subscription

import support.CancelSubscriptionUseCase
import com.bravabex.ui.support.forms.CancelSubscriptionViewModel

class CancelSubscriptionViewModelFactory(
    private val cancelSubscriptionUseCase: CancelSubscriptionUseCase
) {
    fun create(orderId: String?, subscriptionId: String?, tosUrl: String?): CancelSubscriptionViewModel =
        CancelSubscriptionViewModel(orderId, subscriptionId, cancelSubscriptionUseCase, tosUrl)
}
