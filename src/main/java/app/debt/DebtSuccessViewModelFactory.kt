/*
 * Builds the debt success view model from a possibly null debt order and a price, adding the
 * injected debt-check use case, formatter and analytics. create is internal, so it is visible only
 * within this module.
 */
package app.debt

import com.bravabex.analytics.Analytics
import com.bravabex.domain.debt.DebtOrder
import com.bravabex.domain.price.Price
import com.bravabex.ui.debt.DebtSuccessViewModel
import billing.debt.HasUnpaidDebtsUseCase
import ui.format.PriceFormat

class DebtSuccessViewModelFactory(
    private val userHasDebtUseCase: HasUnpaidDebtsUseCase,
    private val priceFormatter: PriceFormat,
    private val analytics: Analytics
) {
    internal fun create(debt: DebtOrder?, price: Price): DebtSuccessViewModel = DebtSuccessViewModel(
        debt,
        price,
        userHasDebtUseCase,
        priceFormatter,
        analytics
    )
}
