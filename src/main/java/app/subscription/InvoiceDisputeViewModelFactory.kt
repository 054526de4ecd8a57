/*
 * Injected factory that pairs an order with the use case and resources to build the owner form's
 * view model.
 */
package app.subscription

import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.order.ProductOrder
import com.bravabex.ui.support.forms.InvoiceDisputeFormViewModel
import support.InvoiceDisputeUseCase

/**
 * Builds the owner's invoice dispute form for one order.
 */
class InvoiceDisputeViewModelFactory(
    private val invoiceDisputeUseCase: InvoiceDisputeUseCase,
    private val resourceProvider: ResourceProvider
) {
    /**
     * Each call returns a new view model; nothing is shared between orders.
     */
    fun create(order: ProductOrder) = InvoiceDisputeFormViewModel(order, invoiceDisputeUseCase, resourceProvider)
}
