/*
 * Waits for a card to reach an accepted status: ObserveCreditCard polls it, StatusFilter keeps
 * matching cards, and the first match completes the Single unless the timeout fires first.
 */
package payment.card

import com.bravabex.domain.account.card.PaymentCardStatus
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Predicate
import org.threeten.bp.Duration
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit

class PaymentStatusWaiter(private val observeCreditCard: ObserveCreditCard) {

    operator fun invoke(
        cardId: Long, acceptableStatuses: Set<PaymentCardStatus?>,
        timeout: Duration
    ): Single<UserRegisteredPaymentSource> {
        return observeCreditCard(cardId)
            .filter(StatusFilter(acceptableStatuses))
            .firstOrError()
            .timeout(timeout.seconds, TimeUnit.SECONDS, SchedulerProvider.computation)
    }

    private class StatusFilter(private val acceptableStatuses: Set<PaymentCardStatus?>)
        : Predicate<UserRegisteredPaymentSource> {

        override fun test(creditCard: UserRegisteredPaymentSource): Boolean {
            // A null entry in the set matches a card with no status.
            return acceptableStatuses.contains(creditCard.cardStatus)
        }

    }

}
