/*
 * RxJava predicate that accepts only debt orders whose status is not PENDING.
 */
package billing.debt

import com.bravabex.domain.debt.DebtOrder
import com.bravabex.domain.order.OrderStatus
import io.reactivex.rxjava3.functions.Predicate

internal object NotPendingPredicate : Predicate<DebtOrder> {
  override fun test(t: DebtOrder): Boolean {
    return t.status != OrderStatus.PENDING
  }

}
