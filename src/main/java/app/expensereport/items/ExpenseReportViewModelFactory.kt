/*
 * Holds the shared dependencies for the expense report screen and builds a new
 * ExpenseReportViewModel on each call, combining them with the per-call order id and month range.
 * Any of orderId, start and end may be null, and they are passed through unchanged.
 */
package app.expensereport.items

import com.bravabex.analytics.Analytics
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.ui.expensereport.ExpenseReportViewModel
import expensereport.GetListInvoiceUseCase
import org.threeten.bp.Clock
import org.threeten.bp.YearMonth
import ui.format.PriceFormat

class ExpenseReportViewModelFactory(
    private val getListInvoiceUseCase: GetListInvoiceUseCase,
    private val priceFormatter: PriceFormat,
    private val analytics: Analytics,
    private val clock: Clock,
    private val resourceProvider: ResourceProvider
) {

    fun createViewModel(
        orderId: String?,
        start: YearMonth?,
        end: YearMonth?
    ): ExpenseReportViewModel {
        return ExpenseReportViewModel(
            orderId,
            start,
            end,
            getListInvoiceUseCase,
            priceFormatter,
            analytics,
            clock,
            resourceProvider
        )
    }
}
