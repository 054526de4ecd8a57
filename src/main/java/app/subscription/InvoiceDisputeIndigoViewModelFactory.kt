/*
 * Injected factory that pairs an order with the shared use case to build the operator form's view
 * model.
 */
package app.subscription

import com.bravabex.domain.order.ProductOrder
import com.bravabex.ui.support.forms.InvoiceDisputeIndigoFormViewModel
import support.InvoiceDisputeIndigoUseCase

/**
 * Builds the operator's invoice dispute form for one order.
 */
class InvoiceDisputeIndigoViewModelFactory(private val invoiceDisputeIndigoUseCase: InvoiceDisputeIndigoUseCase) {
    /**
     * Each call returns a new view model; nothing is kept between orders.
     */
    fun create(order: ProductOrder) = InvoiceDisputeIndigoFormViewModel(order, invoiceDisputeIndigoUseCase)
}
