/*
 * Reports whether the user has any unpaid debt by loading the debt list and mapping it to a
 * Boolean.
 */
package billing.debt

import com.bravabex.data.debt.DebtRepository
import com.bravabex.domain.debt.UnpaidDebt
import io.reactivex.rxjava3.core.Single

class HasUnpaidDebtsUseCase(private val debtRepository: DebtRepository) {
  operator fun invoke(forceToRefresh: Boolean = false): Single<Boolean> {
    return debtRepository.getUserDebt(forceToRefresh).map { it.countAboveZero() }
  }

  /**
   * True for any non-empty list; an empty list gives false.
   */
  private fun List<UnpaidDebt>.countAboveZero(): Boolean {
    return this.size > 0
  }
}
