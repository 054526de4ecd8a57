/*
 * Returns the repository's stream of registered payment sources unchanged, adding no operators or
 * scheduling of its own.
 */
package payment.card

import com.bravabex.data.account.QuabeVioRepository
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import io.reactivex.rxjava3.core.Observable

class ObservePaymentSources(private val userAccountRepository: QuabeVioRepository) {

    fun observe(): Observable<List<UserRegisteredPaymentSource>> {
        return userAccountRepository.observePaymentSources()
    }
}
