/*
 * Creates a DebtResumeViewModel for one given unpaid debt, reusing the price formatter and
 * resource provider injected once into the factory.
 */
package app.debt

import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.debt.UnpaidDebt
import com.bravabex.ui.debt.DebtResumeViewModel
import ui.format.PriceFormat

class DebtResumeViewModelFactory(
    private val priceFormatter: PriceFormat,
    private val resourceProvider: ResourceProvider
) {
    fun create(debt: UnpaidDebt): DebtResumeViewModel = DebtResumeViewModel(
        debt,
        priceFormatter,
        resourceProvider
    )
}
