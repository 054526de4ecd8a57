/*
 * Builds an OrderViewModel for a given ProductOrder, sharing the one injected InvoiceDownloader
 * across every view model it creates.
 */
package app.order.details

import app.factory.InvoiceDownloader
import com.bravabex.domain.order.ProductOrder
import com.bravabex.ui.order.OrderViewModel

class DownloadInvoiceFactory(
    private val downloadInvoiceUseCase: InvoiceDownloader
) {
    fun create(order: ProductOrder): OrderViewModel {
        return OrderViewModel(order, downloadInvoiceUseCase)
    }
}
