package orders

import com.bravabex.data.order.OrderRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Downloads every page of the user's incoming orders into the local store.
 */
class SyncIncomingOrdersUseCase(private val orderRepository: OrderRepository) {

    fun sync(): Completable = orderRepository.downloadIncomingOrders().ignoreElement()
}
