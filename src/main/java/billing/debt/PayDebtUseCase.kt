/*
 * Submits a debt payment and returns the resulting order. If that order is still PENDING, it polls
 * the repository until an order arrives in another state or 30 seconds pass; any other status is
 * returned at once.
 */
package billing.debt

import com.bravabex.data.debt.DebtRepository
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.debt.DebtOrder
import com.bravabex.domain.order.OrderStatus
import io.reactivex.rxjava3.core.Single
import payment.card.Payment3DSChallengeParams
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit

class PayDebtUseCase(private val debtRepository: DebtRepository) {

  fun payDebt(
    debtId: String,
    paymentSource: UserPaymentSource,
    payment3dsParams: Payment3DSChallengeParams
  ): Single<DebtOrder> {
    return debtRepository.payDebt(debtId, paymentSource, payment3dsParams)
        .flatMap {
          when (it.status) {
            OrderStatus.PENDING -> pollPayment(it.id)
            else -> it.toSingle()
          }
        }
  }

  /**
   * Takes the first non-pending poll result. If the poll stream completes before one arrives,
   * firstOrError fails with NoSuchElementException. If none arrives within TIMEOUT_SEC, timed on
   * SchedulerProvider.io(), the Single fails with TimeoutException.
   */
  private fun pollPayment(debtPaymentId: String): Single<DebtOrder> {
    return debtRepository.pollDebt(debtPaymentId)
        .filter(NotPendingPredicate)
        .firstOrError()
        .timeout(
          TIMEOUT_SEC,
          TimeUnit.SECONDS,
          SchedulerProvider.io()
        )
        .flatMap { it.toSingle() }
  }

  private fun DebtOrder.toSingle() = Single.just(this)

  companion object {
    private const val TIMEOUT_SEC = 30.toLong()
  }
}
