/*
 * Passes the plate change straight to the support repository. subscriptionId defaults to null, so
 * a caller with only an order id can omit it.
 */
package support

import com.bravabex.data.support.SupportRepository

class SendPlateModificationUseCase(
    private val supportRepository: SupportRepository
) {
    /**
     * Asks support to move the subscription (of the order, or by its id) to the new plate.
     */
    fun execute(orderId: String?, subscriptionId: String? = null, newPlate: String, reason: String?) =
        supportRepository.sendPlateModification(orderId, subscriptionId, newPlate, reason)
}
