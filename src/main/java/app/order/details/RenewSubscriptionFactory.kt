/*
 * Builds an AutoRenewViewModel from nullable order and subscription ids and an activate flag, all
 * passed through unchanged together with the shared AutoRenewUseCase.
 */
package app.order.details

import app.factory.AutoRenewUseCase
import com.bravabex.ui.order.AutoRenewViewModel

class RenewSubscriptionFactory(
    private val renewSubUseCase: AutoRenewUseCase
) {
    fun create(orderId: String?, subscriptionId: String?, activate: Boolean): AutoRenewViewModel {
        return AutoRenewViewModel(orderId, subscriptionId, activate, renewSubUseCase)
    }
}
