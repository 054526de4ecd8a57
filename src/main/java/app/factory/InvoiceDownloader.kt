/*
 * Downloads an order's invoice through the order repository, under a file name built from a
 * localized title and the invoice start date.
 */
package app.factory

import com.bravabex.data.order.OrderRepository
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.live.R
import io.reactivex.rxjava3.core.Single
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class InvoiceDownloader(
    private val orderRepository: OrderRepository,
    private val resourceProvider: ResourceProvider,
) {
    /**
     * Downloads an order invoice under a PDF file name that carries the start date.
     */
    fun downloadInvoice(
        orderId: String,
        start: ZonedDateTime
    ): Single<String> {
        // Only the calendar date of start, as seen in its own zone, goes into the name: a
        // four-digit year, then a two-digit month and day, with the time of day dropped.
        val filename = resourceProvider.getString(R.string.pdf_title) + "_" + dateFormatter.format(start) + ".pdf"
        return orderRepository.downloadInvoice(orderId = orderId, filename = filename)
    }

    companion object {
        private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    }
}
