/*
 * Wraps the MAS order filter as an RxJava Function, so a stream can apply it with map.
 */
package app.factory

import com.bravabex.domain.order.ProductOrder
import io.reactivex.rxjava3.functions.Function

internal object MasOrdersMapper : Function<List<ProductOrder>, List<ProductOrder>> {
    override fun apply(orders: List<ProductOrder>): List<ProductOrder> {
        return orders.filterMasOrders()
    }
}
