/*
 * Deletes a saved card through the repository, which is identified by the card's id.
 */
package app.quabevio

import com.bravabex.data.account.QuabeVioRepository
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import io.reactivex.rxjava3.core.Completable

/**
 * Removes a saved card from the account; the server refuses a card that pays a running product
 * (CardInUseException).
 */
class DeleteCreditCardUseCase(private val repository: QuabeVioRepository) {

    /**
     * Only the id is passed on; completion or error comes from the repository's Completable.
     */
    fun execute(paymentSource: UserRegisteredPaymentSource): Completable = repository.deleteCreditCard(paymentSource.id)
}
