package app.factory

import com.bravabex.data.order.OrderRepository
import com.bravabex.domain.order.ProductOrder
import io.reactivex.rxjava3.core.Observable

/**
 * Use case for observing an order from the repository.
 */
class ObserveOrderUseCase(
    private val repository: OrderRepository
) {
    /**
     * Passes the repository stream through unchanged, so its emissions and termination are what
     * the caller sees.
     */
    fun observeOrder(orderId: String): Observable<ProductOrder> {
        return repository.observeOrder(orderId)
    }
}
