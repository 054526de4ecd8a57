/*
 * Polls one registered payment card on a fixed timer, turning each tick into a fresh repository
 * fetch. Ticks run on the computation scheduler, CreditCardLoader maps each tick to a fetch, and
 * flatMap merges the results, so a slow fetch can overlap the next one. ErrorLogger logs a fetch
 * error, which then still propagates and ends the whole stream.
 */
package payment.card

import com.bravabex.data.account.QuabeVioRepository
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import io.reactivex.rxjava3.core.Observable
import logging.Logger
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit

class ObserveCreditCard(private val creditCardsRepository: QuabeVioRepository) {

    // Reloads the card every 5 seconds, starting after 1 second
    operator fun invoke(cardId: Long): Observable<UserRegisteredPaymentSource> {
        return Observable.interval(1L, 5L, TimeUnit.SECONDS, SchedulerProvider.computation)
            .flatMap(CreditCardLoader(creditCardsRepository, cardId))
    }

    /**
     * The tick value is ignored, so every tick requests the same cardId.
     */
    private class CreditCardLoader(
                                   private val creditCardsRepository: QuabeVioRepository,
                                   private val cardId: Long) : Function<Long, Observable<UserRegisteredPaymentSource>> {
        override fun apply(tick: Long): Observable<UserRegisteredPaymentSource> {
            return creditCardsRepository.getCreditCard(cardId)
                .toFlowable()
                .doOnError(ErrorLogger)
                .toObservable()
        }

        private object ErrorLogger : Consumer<Throwable> {
            override fun accept(e: Throwable) {
                Logger.error(e)
            }
        }
    }
}
