/*
 * Creates an ExitDebtDialogViewModel from the injected analytics and debt-check use case. create
 * is internal, so only callers in this module can use it.
 */
package app.debt

import billing.debt.HasUnpaidDebtsUseCase
import com.bravabex.analytics.Analytics
import com.bravabex.ui.debt.ExitDebtDialogViewModel

class ExitDebtDialogViewModelFactory(
    private val analytics: Analytics,
    private val hasUserHasDebtUseCase: HasUnpaidDebtsUseCase
) {
    internal fun create(): ExitDebtDialogViewModel = ExitDebtDialogViewModel(analytics, hasUserHasDebtUseCase)
}
