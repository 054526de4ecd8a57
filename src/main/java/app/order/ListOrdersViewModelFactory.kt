/*
 * Builds a ListOrdersViewModel from the held orders use case and price formatter, and each
 * createViewModel call returns a new instance.
 */
package app.order

import app.factory.OrdersUseCase
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.ui.order.listing.ListOrdersViewModel
import ui.format.PriceFormat

class ListOrdersViewModelFactory(
	private val getOrderUseCase: OrdersUseCase,
	private val priceFormatter: PriceFormat,
	private val resourceProvider: ResourceProvider,
) {
	fun createViewModel() = ListOrdersViewModel(
		getOrderUseCase, priceFormatter
	)
}
