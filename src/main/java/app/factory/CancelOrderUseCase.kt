package app.factory

import com.bravabex.data.order.OrderRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Use case for canceling a user's order.
 *
 * Delegates the cancellation to OrderRepository.
 */
class CancelOrderUseCase(
    private val orderRepository: OrderRepository,
) {
    /**
     * Returns the repository's Completable unchanged, so completion and errors reach the caller as
     * the repository reports them.
     */
    fun cancelOrder(orderId: String): Completable {
        return orderRepository.cancelOrder(orderId)
    }
}
