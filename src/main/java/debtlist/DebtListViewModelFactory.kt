/*
 * Holds the shared dependencies and adds the only per-screen value, the recent-invoices flag, each
 * time a view model is built. Every call returns a new instance.
 */
package debtlist

import billing.debt.GetUnpaidDebtsUseCase
import com.bravabex.analytics.Analytics
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.ui.debt.listing.DebtListViewModel
import ui.format.PriceFormat

/**
 * Builds the debt list view model for the list screen's argument.
 */
class DebtListViewModelFactory(
    private val getUnpaidDebtsUseCase: GetUnpaidDebtsUseCase,
    private val priceFormatter: PriceFormat,
    private val resourceProvider: ResourceProvider,
    private val analytics: Analytics
) {
    /**
     * The flag goes first, ahead of the shared dependencies, as the view model takes them.
     */
    fun createViewModel(showRecentInvoices: Boolean) =
        DebtListViewModel(showRecentInvoices, getUnpaidDebtsUseCase, priceFormatter, resourceProvider, analytics)
}
