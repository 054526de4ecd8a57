/*
 * Turns auto-renewal on or off for one item: an order ID goes to the order repository and a
 * subscription ID goes to the subscription repository. Both methods pass the flag through and
 * return the repository's Completable as it is.
 */
package app.factory

import com.bravabex.data.order.OrderRepository
import com.bravabex.data.subscription.SubscriptionRepository
import io.reactivex.rxjava3.core.Completable

class AutoRenewUseCase(
    private val orderRepository: OrderRepository,
    private val subscriptionRepository: SubscriptionRepository
) {
    fun setOrderAutoRenew(orderId: String, activate: Boolean): Completable {
        return orderRepository.updateAutoRenewSub(orderId = orderId, activate = activate)
    }

    fun setSubscriptionAutoRenew(subscriptionId: String, activate: Boolean): Completable {
        return subscriptionRepository.updateAutoRenewSub(subscriptionId = subscriptionId, activate = activate)
    }
}
