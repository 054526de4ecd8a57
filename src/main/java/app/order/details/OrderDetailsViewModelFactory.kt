/*
 * Creates an OrderDetailsViewModel for one order, combining the caller's order id and optional
 * preloaded ProductOrder with the formatter, gate spec lookup, order observer, analytics and clock
 * held by the factory. The same dependencies are reused for every view model it builds.
 */
package app.order.details

import app.factory.ObserveOrderUseCase
import app.gate.GateSpecLookup
import com.bravabex.analytics.Analytics
import com.bravabex.domain.order.ProductOrder
import com.bravabex.ui.order.OrderDetailsViewModel
import org.threeten.bp.Clock
import ui.format.PriceFormat

class OrderDetailsViewModelFactory(
    private val priceFormatter: PriceFormat,
    private val getMasSpecsUseCase: GateSpecLookup,
    private val observeOrderUseCase: ObserveOrderUseCase,
    private val analytics: Analytics,
    private val clock: Clock
) {
    fun create(orderId: String, productOrder: ProductOrder?): OrderDetailsViewModel {
        return OrderDetailsViewModel(
            orderId,
            productOrder,
            observeOrderUseCase,
            getMasSpecsUseCase,
            priceFormatter,
            analytics,
            clock
        )
    }
}
