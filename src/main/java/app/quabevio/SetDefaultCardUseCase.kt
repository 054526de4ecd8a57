/*
 * Sets the default card through the repository, using the card's id.
 */
package app.quabevio

import com.bravabex.data.account.QuabeVioRepository
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import io.reactivex.rxjava3.core.Completable

/**
 * Makes a saved card the account's default one.
 */
class SetDefaultCardUseCase(private val repository: QuabeVioRepository) {

    /**
     * Only the id is passed on; the repository's Completable gives the outcome.
     */
    fun execute(paymentSource: UserRegisteredPaymentSource): Completable = repository.setDefaultCard(paymentSource.id)
}
