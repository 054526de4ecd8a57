/*
 * Passes the cancellation request to the support repository with its arguments unchanged; either
 * id may be null.
 */
package support

import com.bravabex.data.support.SupportRepository

class CancelSubscriptionUseCase(
    private val supportRepository: SupportRepository
) {
    /**
     * Asks support to cancel the subscription (of the order, or by its id) for the given reason.
     */
    fun execute(orderId: String?, subscriptionId: String?, comment: String) =
        supportRepository.sendCancelSubscription(orderId, subscriptionId, comment)
}
