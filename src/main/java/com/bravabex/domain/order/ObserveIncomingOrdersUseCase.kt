/*
 * Asks the order repository for incoming orders of every ProductType and maps each emitted list to
 * its size.
 */
package com.bravabex.domain.order

import com.bravabex.data.order.OrderRepository
import io.reactivex.rxjava3.core.Observable
import java.util.EnumSet

/**
 * Emits the number of incoming orders of every product type, again whenever the stored orders
 * change.
 */
class ObserveIncomingOrdersUseCase(private val orderRepository: OrderRepository) {

    operator fun invoke(): Observable<Int> =
        orderRepository.observeIncomingOrders(EnumSet.allOf(ProductType::class.java))
            .map { orders -> orders.size }

    /**
     * Returns the same stream as invoke.
     */
    fun observeCount(): Observable<Int> = invoke()
}
