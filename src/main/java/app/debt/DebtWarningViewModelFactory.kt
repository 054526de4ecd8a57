/*
 * Creates a DebtWarningViewModel from the injected unpaid-debt use case and price formatter;
 * create takes no arguments, so every instance gets the same dependencies.
 */
package app.debt

import billing.debt.GetUnpaidDebtsUseCase
import com.bravabex.ui.debt.DebtWarningViewModel
import ui.format.PriceFormat

class DebtWarningViewModelFactory(
    private val getUserDebtUseCase: GetUnpaidDebtsUseCase,
    private val priceFormatter: PriceFormat
) {
    fun create(): DebtWarningViewModel = DebtWarningViewModel(
        getUserDebtUseCase,
        priceFormatter
    )
}
