/*
 * Fetches the user's unpaid debts by passing the recent-invoices flag straight to the repository
 * and returning its Single unchanged.
 */
package billing.debt

import com.bravabex.data.debt.DebtRepository
import com.bravabex.domain.debt.UnpaidDebt
import io.reactivex.rxjava3.core.Single

class GetUnpaidDebtsUseCase(private val debtRepository: DebtRepository) {
  fun getUserDebts(shouldShowRecentInvoices: Boolean): Single<List<UnpaidDebt>> {
    return debtRepository.getUserDebt(shouldShowRecentInvoices = shouldShowRecentInvoices)
  }
}
